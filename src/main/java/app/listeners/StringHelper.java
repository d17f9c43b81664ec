package app.listeners;

/** Joins a text and a value as Kotlin's string templates do (null becomes "null"). */
public final class StringHelper {

    public static String concat(String text, Object value) {
        return String.valueOf(text) + value;
    }
}
