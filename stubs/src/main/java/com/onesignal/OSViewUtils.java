// Stand-in for OneSignal's OSViewUtils: view utilities.
package com.onesignal;

import android.content.res.Resources;

public final class OSViewUtils {
    private OSViewUtils() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
