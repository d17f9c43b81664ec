// Stand-in for ExoPlayer 2's Player: the player interface, its constants and its Listener.
package com.google.android.exoplayer2;

import android.view.SurfaceHolder;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0, REPEAT_MODE_ONE = 1, REPEAT_MODE_ALL = 2;
    int MEDIA_ITEM_TRANSITION_REASON_REPEAT = 0, MEDIA_ITEM_TRANSITION_REASON_AUTO = 1,
            MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

    /** Where playback was (only named by a listener). */
    final class PositionInfo {
    }

    /** The set of events that happened together (only named by a listener). */
    final class Events {
    }

    /** The commands the player can take (only named by a listener). */
    final class Commands {
    }

    /** Player events; every method does nothing unless overridden. */
    interface Listener {
        /**
         * Unlike ExoPlayer, four methods below take the reason or state first:
         * onPlayWhenReadyChanged, the three-argument onPositionDiscontinuity, onPlayerStateChanged
         * and onMediaItemTransition. ExoPlayer puts playWhenReady, the two positions or the media
         * item first, so a listener written to ExoPlayer's signatures does not override them.
         */
        default void onIsPlayingChanged(boolean isPlaying) {}
        /** onPlayWhenReadyChanged(playWhenReady, reason) */
        default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}
        default void onPlaybackSuppressionReasonChanged(int reason) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void onCues(CueGroup cueGroup) {}
        /** onPositionDiscontinuity(oldPosition, newPosition, reason) */
        default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onMetadata(Metadata metadata) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        /** onPlayerStateChanged(playWhenReady, playbackState) */
        default void onPlayerStateChanged(int playbackState, boolean playWhenReady) {}
        default void onEvents(Player player, Events events) {}
        /** onSeekProcessed: a seek has completed */
        default void onSeekProcessed() {}
        default void onRenderedFirstFrame() {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        /** onMediaItemTransition(mediaItem, reason) */
        default void onMediaItemTransition(int reason, MediaItem mediaItem) {}
        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}
        default void onLoadingChanged(boolean isLoading) {}
        default void onSurfaceSizeChanged(int width, int height) {}
        default void onPlayerErrorChanged(ExoPlaybackException error) {}
        default void onVolumeChanged(float volume) {}
        default void onDeviceVolumeChanged(int volume, boolean muted) {}
        default void onTracksChanged(Tracks tracks) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onAvailableCommandsChanged(Commands availableCommands) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
        default void onPlayerError(ExoPlaybackException error) {}
        default void onPositionDiscontinuity(int reason) {}
        default void onCues(List cues) {}
        default void onPlaybackStateChanged(int playbackState) {}
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setPlayWhenReady(boolean playWhenReady);

    /** seekTo(positionMs) in the current item */
    void seekTo(long positionMs);

    boolean isPlaying();

    int getPlaybackState();

    long getCurrentPosition();

    long getDuration();

    void setVolume(float volume);

    MediaItem getCurrentMediaItem();

    int getCurrentMediaItemIndex();

    void setVideoSurfaceHolder(SurfaceHolder holder);

    void release();
}
