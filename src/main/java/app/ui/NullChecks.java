package app.ui;

/** Null check of a value a caller is about to use (util.GeneratedCodeHelpers.checkNotNull). */
public final class NullChecks {
    public static void checkNotNull(Object value) {
        util.GeneratedCodeHelpers.checkNotNull(value);
    }
}
