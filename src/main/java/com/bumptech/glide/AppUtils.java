package com.bumptech.glide;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's small helpers (kept under this package by its callers): toasts,
 * link lists, file-name parts of links, and a few shared values.
 */
public final class AppUtils {
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>\\\\]+", Pattern.CASE_INSENSITIVE);

    /** Status code of the app's last config answer (see saveStatusCode). */
    public static int statusCode;
    /** Notification channel of download progress. */
    public static String downloadChannelId = "download_progress";
    /** The device's HTTP user agent, read at start (readUserAgent). */
    public static String userAgent;

    /** Shows an information toast. */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows an error toast (longer). */
    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** The list without repeats, first occurrences kept in order. */
    public static ArrayList<String> removeDuplicates(ArrayList<String> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /** A file-name part for a video link: its last path segment without extension or odd characters. */
    public static String videoFileName(String url) {
        String path = url.split("[?#]")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        name = name.replaceAll("[^A-Za-z0-9_-]", "");
        if (name.length() > 40) {
            name = name.substring(name.length() - 40);
        }
        return name.isEmpty() ? Integer.toHexString(url.hashCode()) : name;
    }

    /** A file-name part for a photo link (as for a video link). */
    public static String photoFileName(String url) {
        return videoFileName(url);
    }

    /** Every http(s) link in the text, in order. */
    public static ArrayList<String> extractLinks(String text) {
        ArrayList<String> links = new ArrayList<>();
        Matcher m = LINK.matcher(text);
        while (m.find()) {
            links.add(m.group());
        }
        return links;
    }

    /** Keeps the status code of the app's config answer (statusCode) in the app's preferences. */
    public static void saveStatusCode(Context context) {
        context.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit().putInt("status_code", statusCode).apply();
    }

    /** A list holding one item. */
    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    /** The device's HTTP user agent. */
    public static String readUserAgent() {
        return System.getProperty("http.agent");
    }

    /** The user agent read at start. */
    public static String getUserAgent() {
        return userAgent;
    }

    /** Whether the platform handles back callbacks itself (Android 13 and later). */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
