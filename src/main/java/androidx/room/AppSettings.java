package androidx.room;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings store (the project's own helper, kept under this package name). getInstance opens the
 * default preferences and keeps them in preferences for the static readers.
 */
public final class AppSettings {
    public static SharedPreferences preferences;
    public static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return instance;
    }

    /** Whether playback goes on in the background service after the player is left. */
    public static boolean isBackgroundAudioEnabled() {
        return preferences.getBoolean("BACKGROUND_AUDIO", false);
    }
}
