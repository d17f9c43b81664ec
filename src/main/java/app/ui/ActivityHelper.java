package app.ui;

/** Null check of a value a caller is about to use. */
public final class ActivityHelper {
    public static void hide(Object value) {
        if (value == null) throw new NullPointerException("value is null");
    }
}
