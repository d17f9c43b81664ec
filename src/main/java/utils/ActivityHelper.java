package utils;

/** Null check of a value a caller is about to use, naming it in the error. */
public final class ActivityHelper {
    public static void checkNotNull(Object value, String name) {
        util.ActivityHelper.checkNotNull(value, name + " is null");
    }
}
