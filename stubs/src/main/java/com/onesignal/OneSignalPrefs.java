// Stand-in for OneSignal's OneSignalPrefs: the preferences helper; PREFS_ONESIGNAL is the prefs file.
package com.onesignal;

import android.content.Context;

public final class OneSignalPrefs {
    public static String PREFS_ONESIGNAL = "OneSignal";

    private OneSignalPrefs() {
    }

    public static boolean getBool(String prefsName, String key, boolean defValue) {
        return OneSignal.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
