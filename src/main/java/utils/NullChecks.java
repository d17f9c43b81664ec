package utils;

/** Null check of a value a caller is about to use, naming it in the error. */
public final class NullChecks {
    public static void checkNotNull(Object value, String name) {
        util.GeneratedCodeHelpers.checkNotNull(value, name + " is null");
    }
}
