/*
 * Turns the session's play, pause, next, previous and stop commands into action strings and hands
 * each one to the shared playback controller through send.
 */
package android.support.v4.media.session;

import com.fenbenix.mehndidesigns.Appcontroller;

/**
 * The project's media-session callback (kept under this package name). Kind 1 (VideoService)
 * passes the session's transport controls to the playback controller.
 */
public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final Object target;
    public final int kind;

    public MediaSessionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void send(String action) {
        // Only kind 1 forwards the action; any other kind ignores every transport command.
        if (kind == 1) {
            // No null check is made here, so Appcontroller.helper and its playbackController must
            // exist before a command arrives.
            Appcontroller.helper.playbackController.handleAction(action);
        }
    }

    @Override
    public void onPlay() {
        send("com.fenbenix.mehndidesigns.videoplayerplay");
    }

    @Override
    public void onPause() {
        send("com.fenbenix.mehndidesigns.videoplayerpause");
    }

    @Override
    public void onSkipToNext() {
        send("com.fenbenix.mehndidesigns.videoplayer.next");
    }

    @Override
    public void onSkipToPrevious() {
        send("com.fenbenix.mehndidesigns.videoplayer.previous");
    }

    @Override
    public void onStop() {
        send("com.fenbenix.mehndidesigns.videoplayer.close");
    }
}
