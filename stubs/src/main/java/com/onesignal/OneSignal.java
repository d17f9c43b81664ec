// Stand-in for OneSignal's OneSignal entry point: keeps the context, registers with no server.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static Context appContext;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
    }
}
