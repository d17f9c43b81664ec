package checks;

/** Null checks of parameters and expression values (util.ActivityHelper's), and equality. */
public final class ActivityHelper {
    public static void checkNotNullParameter(Object value, String name) {
        util.ActivityHelper.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        util.ActivityHelper.checkExpressionValue(value, expression);
    }

    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
