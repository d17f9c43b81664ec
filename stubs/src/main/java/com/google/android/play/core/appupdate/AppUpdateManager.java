// Stand-in for Play Core's AppUpdateManager: there is no store, so no update starts and no state is reported.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public class AppUpdateManager {
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }
}
