// Stand-in for OneSignal's preferences helper (obfuscated as l0_2): aux = the prefs file, Ahx = getBool.
package com.onesignal;

public final class OneSignalPrefs {
    public static String PREFS_ONESIGNAL = "OneSignal";

    private OneSignalPrefs() {
    }

    public static boolean getBool(String prefsName, String key, boolean defValue) {
        return OneSignal.appContext.getSharedPreferences(prefsName, 0).getBoolean(key, defValue);
    }
}
