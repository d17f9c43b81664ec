// Stand-in for ExoPlayer 2's Player: the player interface, its constants and its Listener (shrunk method names).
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
        /** onIsPlayingChanged */
        default void onIsPlayingChanged(boolean isPlaying) {}
        /** onPlayWhenReadyChanged(playWhenReady, reason) */
        default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}
        /** onPlaybackSuppressionReasonChanged */
        default void onPlaybackSuppressionReasonChanged(int reason) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        /** onCues */
        default void onCues(CueGroup cueGroup) {}
        /** onPositionDiscontinuity(oldPosition, newPosition, reason) */
        default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}
        /** onIsLoadingChanged */
        default void onIsLoadingChanged(boolean isLoading) {}
        /** onMetadata */
        default void onMetadata(Metadata metadata) {}
        /** onTimelineChanged */
        default void onTimelineChanged(Timeline timeline, int reason) {}
        /** onPlayerStateChanged(playWhenReady, playbackState) */
        default void onPlayerStateChanged(int playbackState, boolean playWhenReady) {}
        /** onEvents */
        default void onEvents(Player player, Events events) {}
        /** onSeekProcessed: a seek has completed */
        default void onSeekProcessed() {}
        /** onRenderedFirstFrame */
        default void onRenderedFirstFrame() {}
        /** onShuffleModeEnabledChanged */
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        /** onMediaItemTransition(mediaItem, reason) */
        default void onMediaItemTransition(int reason, MediaItem mediaItem) {}
        /** onSkipSilenceEnabledChanged */
        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
        /** onPlaybackParametersChanged */
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        /** onTrackSelectionParametersChanged */
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}
        /** onLoadingChanged */
        default void onLoadingChanged(boolean isLoading) {}
        /** onSurfaceSizeChanged */
        default void onSurfaceSizeChanged(int width, int height) {}
        /** onPlayerErrorChanged */
        default void onPlayerErrorChanged(ExoPlaybackException error) {}
        /** onVolumeChanged */
        default void onVolumeChanged(float volume) {}
        /** onDeviceVolumeChanged(volume, muted) */
        default void onDeviceVolumeChanged(int volume, boolean muted) {}
        /** onTracksChanged */
        default void onTracksChanged(Tracks tracks) {}
        /** onMediaMetadataChanged */
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        /** onAvailableCommandsChanged */
        default void onAvailableCommandsChanged(Commands availableCommands) {}
        /** onRepeatModeChanged */
        default void onRepeatModeChanged(int repeatMode) {}
        /** onVideoSizeChanged */
        default void onVideoSizeChanged(VideoSize videoSize) {}
        /** onPlayerError */
        default void onPlayerError(ExoPlaybackException error) {}
        /** onPositionDiscontinuity(reason) */
        default void onPositionDiscontinuity(int reason) {}
        /** onCues(list) */
        default void onCues(List cues) {}
        /** onPlaybackStateChanged */
        default void onPlaybackStateChanged(int playbackState) {}
    }

    /** addListener */
    void addListener(Listener listener);

    void removeListener(Listener listener);

    /** setPlayWhenReady */
    void setPlayWhenReady(boolean playWhenReady);

    /** seekTo(positionMs) in the current item */
    void seekTo(long positionMs);

    /** isPlaying */
    boolean isPlaying();

    /** getPlaybackState */
    int getPlaybackState();

    long getCurrentPosition();

    long getDuration();

    void setVolume(float volume);

    MediaItem getCurrentMediaItem();

    int getCurrentMediaItemIndex();

    void setVideoSurfaceHolder(SurfaceHolder holder);

    void release();
}
