/*
 * Forwards time-bar scrubbing to the shared player. The start sets helper.scrubbing, moves only
 * refresh the last-interaction time, and the stop seeks the player to the final position and moves
 * the preview time bar there. The stop seeks even when canceled is true, and this class never
 * resets helper.scrubbing.
 */
package app.base;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.google.android.exoplayer2.ui.TimeBar;

public final class PlayerScrubListener implements TimeBar.OnScrubListener {
    public final PlayVideoActivity activity;

    public PlayerScrubListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrubStart(long position) {
        // Every scrub callback refreshes the last-interaction time; only this one sets
        // helper.scrubbing.
        Appcontroller.helper.scrubbing = true;
        this.activity.updateLastInteraction();
    }

    @Override
    public final void onScrubMove(long position) {
        this.activity.updateLastInteraction();
    }

    @Override
    public final void onScrubStop(long position, boolean canceled) {
        Appcontroller.helper.getPlayer().seekTo(position);
        PlayVideoActivity playVideoActivity = this.activity;
        playVideoActivity.previewTimeBar.setPosition(position);
        playVideoActivity.updateLastInteraction();
    }
}
