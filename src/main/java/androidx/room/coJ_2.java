package androidx.room;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings store (the project's own helper, kept under this package name). ahx opens the
 * default preferences and keeps them in nJF for the static readers.
 */
public final class coJ_2 {
    public static SharedPreferences nJF;
    public static final coJ_2 instance = new coJ_2();

    public static coJ_2 ahx(Context context) {
        nJF = PreferenceManager.getDefaultSharedPreferences(context);
        return instance;
    }

    /** Whether playback goes on in the background service after the player is left. */
    public static boolean YhXde() {
        return nJF.getBoolean("BACKGROUND_AUDIO", false);
    }
}
