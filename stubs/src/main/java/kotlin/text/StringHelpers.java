// Stand-in for Kotlin's StringsKt helpers (replace, contains, startsWith).
package kotlin.text;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** replace(old, new), every occurrence. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
