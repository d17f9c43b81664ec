/*
 * Bridges ExoPlayer callbacks to the PlaybackController it is built with. Both a playback error
 * and the end of a video issue the controller's next action, so the playlist advances on its own
 * and wraps to the first item after the last. A finished seek clears the shared scrubbing flag.
 */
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
 * Forwards player events to the controller. Only onSeekProcessed, onPlayerError and
 * onPlaybackStateChanged do anything; every other callback is an empty override.
 */
public final class PlayerListener implements Player.Listener {

    /**
     * The controller whose handleAction receives the next action. The listener keeps no state of
     * its own.
     */
    public final PlaybackController controller;

    public PlayerListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override public final void onIsPlayingChanged(boolean flag) {   }
    @Override public final void onPlayWhenReadyChanged(int value, boolean flag) {   }
    @Override public final void onPlaybackSuppressionReasonChanged(int value) {   }
    @Override public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {   }
    @Override public final void onCues(CueGroup cueGroup) {   }
    @Override public final void onPositionDiscontinuity(int value, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {   }
    @Override public final void onIsLoadingChanged(boolean flag) {   }
    @Override public final void onMetadata(Metadata metadata) {   }
    @Override public final void onTimelineChanged(Timeline timeline, int value) {   }
    @Override public final void onPlayerStateChanged(int value, boolean flag) {   }
    @Override public final void onEvents(Player player, Player.Events events) {   }
    /**
     * Clears the shared scrubbing flag on Appcontroller.helper.
     */
    @Override public final void onSeekProcessed() { Appcontroller.helper.scrubbing = false; }
    @Override public final void onRenderedFirstFrame() {   }
    @Override public final void onShuffleModeEnabledChanged(boolean flag) {   }
    @Override public final void onMediaItemTransition(int value, MediaItem mediaItem) {   }
    @Override public final void onSkipSilenceEnabledChanged(boolean flag) {   }
    @Override public final void onPlaybackParametersChanged(PlaybackParameters parameters) {   }
    @Override public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {   }
    @Override public final void onLoadingChanged(boolean flag) {   }
    @Override public final void onSurfaceSizeChanged(int width, int height) {   }
    @Override public final void onPlayerErrorChanged(ExoPlaybackException error) {   }
    @Override public final void onVolumeChanged(float volume) {   }
    @Override public final void onDeviceVolumeChanged(int value, boolean flag) {   }
    @Override public final void onTracksChanged(Tracks tracks) {   }
    @Override public final void onMediaMetadataChanged(MediaMetadata metadata) {   }
    @Override public final void onAvailableCommandsChanged(Player.Commands commands) {   }
    @Override public final void onRepeatModeChanged(int value) {   }
    @Override public final void onVideoSizeChanged(VideoSize videoSize) {   }
    /**
     * Logs the cause under tag ZZ, then moves to the next item instead of stopping. Because next
     * wraps, a failing last item is followed by the first. In a one-item playlist, next resolves
     * to the same path, which playCurrentItem does not prepare again.
     */
    @Override public final void onPlayerError(ExoPlaybackException error) {
        Log.d("ZZ", String.valueOf(error.getCause()));
        controller.handleAction("com.fenbenix.mehndidesigns.videoplayer.next");
    }
    @Override public final void onPositionDiscontinuity(int value) {   }
    @Override public final void onCues(List cues) {   }
    /**
     * Only STATE_ENDED acts; the idle, buffering and ready states are ignored. With a single item,
     * next picks the same path, so playCurrentItem skips re-preparing and the video is not
     * replayed.
     */
    @Override public final void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_ENDED) {
            controller.handleAction("com.fenbenix.mehndidesigns.videoplayer.next");
        }
    }

}
