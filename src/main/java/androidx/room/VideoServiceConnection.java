/*
 * Tracks the bound video service for the app: when kind is 1, a successful bind stores the service
 * taken from the VideoServiceBinder into Appcontroller.helper.videoService, and a disconnect sets
 * that field back to null.
 */
package androidx.room;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenbenix.mehndidesigns.Appcontroller;

import playback.VideoServiceBinder;

/**
 * The project's service connection (kept under this package name); kind 1 binds the background
 * VideoService and publishes it as Appcontroller.helper.videoService.
 */
public final class VideoServiceConnection implements ServiceConnection {
    public final Object owner;
    public final int kind;

    public VideoServiceConnection(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A binder of any other class is ignored, so the field keeps whatever value it had before.
        if (kind == 1 && binder instanceof VideoServiceBinder) {
            Appcontroller.helper.videoService = ((VideoServiceBinder) binder).service;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (kind == 1) {
            Appcontroller.helper.videoService = null;
        }
    }
}
