// Stand-in for OneSignal's preferences helper (obfuscated as l0_2): aux = the prefs file, Ahx = getBool.
package com.onesignal;

public final class l0_2 {
    public static String aux = "OneSignal";

    private l0_2() {
    }

    public static boolean Ahx(String prefsName, String key, boolean defValue) {
        return OneSignal.appContext.getSharedPreferences(prefsName, 0).getBoolean(key, defValue);
    }
}
