package app.ui;

/** Null check of a value a caller is about to use (util.ActivityHelper.checkNotNull). */
public final class ActivityHelper {
    public static void hide(Object value) {
        util.ActivityHelper.checkNotNull(value);
    }
}
