// Stand-in for OneSignal's view utilities (obfuscated as o_2): Ahx = dpToPx.
package com.onesignal;

import android.content.res.Resources;

public final class o_2 {
    private o_2() {
    }

    public static int Ahx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
