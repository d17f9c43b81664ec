// Stand-in for Kotlin's StringsKt helpers under the obfuscated name COR_2 (replace, contains, startsWith).
package kotlin.text;

public final class COR_2 {
    private COR_2() {
    }

    /** replace(old, new), every occurrence. */
    public static String coMY(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** contains(other, ignoreCase) */
    public static boolean PRn(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean ComN(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
