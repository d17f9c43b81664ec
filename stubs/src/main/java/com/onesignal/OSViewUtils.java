// Stand-in for OneSignal's view utilities (obfuscated as o_2): Ahx = dpToPx.
package com.onesignal;

import android.content.res.Resources;

public final class OSViewUtils {
    private OSViewUtils() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
