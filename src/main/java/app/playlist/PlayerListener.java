package app.playlist;

import android.util.Log;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Forwards player events to the controller. Only nJF, COM3 and pRN do anything; every other
 * callback is an empty override.
 */
public final class PlayerListener implements Player.Listener {

    public final PlaybackController controller;

    public PlayerListener(PlaybackController controller_) {
        controller = controller_;
    }

    @Override public final void CoM9(boolean flag) {   }
    @Override public final void cOmV(int value, boolean flag) {   }
    @Override public final void nJH(int value) {   }
    @Override public final void Com5w2(DeviceInfo deviceInfo) {   }
    @Override public final void NJE(CueGroup cueGroup) {   }
    @Override public final void cOm6(int value, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {   }
    @Override public final void cOm2N(boolean flag) {   }
    @Override public final void YJN(Metadata metadata) {   }
    @Override public final void prN(Timeline timeline, int value) {   }
    @Override public final void COK1(int value, boolean flag) {   }
    @Override public final void CoMe(Player player, Player.Events events) {   }
    /**
     * Clears the shared scrubbing flag on Appcontroller.helper.
     */
    @Override public final void nJF() { Appcontroller.helper.scrubbing = false; }
    @Override public final void cOm2gt5() {   }
    @Override public final void prn(boolean flag) {   }
    @Override public final void coMd(int value, MediaItem mediaItem) {   }
    @Override public final void COMK(boolean flag) {   }
    @Override public final void coVde(PlaybackParameters parameters) {   }
    @Override public final void COm8(TrackSelectionParameters parameters) {   }
    @Override public final void aux(boolean flag) {   }
    @Override public final void coMY(int width, int height) {   }
    @Override public final void com4(ExoPlaybackException error) {   }
    @Override public final void COmz(float volume) {   }
    @Override public final void COMH(int value, boolean flag) {   }
    @Override public final void cOME(Tracks tracks) {   }
    @Override public final void coM8(MediaMetadata metadata) {   }
    @Override public final void PRn(Player.Commands commands) {   }
    @Override public final void CoMR(int value) {   }
    @Override public final void CoYr4(VideoSize videoSize) {   }
    /**
     * A playback error moves on to the next playlist item instead of stopping. With a one-item
     * playlist the next item has the same path as loadedItem, so playCurrentItem does not reload
     * it.
     */
    @Override public final void COM3(ExoPlaybackException error) {
        Log.d("ZZ", String.valueOf(error.getCause()));
        controller.handleAction("com.fenbenix.mehndidesigns.videoplayer.next");
    }
    @Override public final void cOM9(int value) {   }
    @Override public final void YJMde(List cues) {   }
    /**
     * At the end of an item the next one starts. nextIndex wraps past the last entry to 0, so the
     * playlist loops.
     */
    @Override public final void pRN(int state) {
        if (state == 4 /* STATE_ENDED */) {
            controller.handleAction("com.fenbenix.mehndidesigns.videoplayer.next");
        }
    }

}
