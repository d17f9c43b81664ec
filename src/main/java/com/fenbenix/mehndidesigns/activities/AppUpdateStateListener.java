/*
 * Logs each Play Core install state update under one fixed tag and does nothing else. The
 * downloaded, installed and failed states each get their own message. Any other status is logged
 * by its value.
 */
package com.fenbenix.mehndidesigns.activities;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final SplashScreen splashScreen;
    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.i("mysjdjhdjkh", "InstallStateUpdatedListener: download complete");
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            Log.i("mysjdjhdjkh", "InstallStateUpdatedListener: state: installed");
        } else if (state.installStatus() == InstallStatus.FAILED) {
            // Only the failed branch adds installErrorCode to the message. The other branches log
            // no code.
            Log.i("mysjdjhdjkh", "InstallStateUpdatedListener: state: failed " + state.installErrorCode());
        } else {
            Log.i("mysjdjhdjkh", "InstallStateUpdatedListener: state: " + state.installStatus());
        }
    }

    public AppUpdateStateListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }
}
