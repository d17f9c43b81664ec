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
        default void CoM9(boolean isPlaying) {}
        /** onPlayWhenReadyChanged(playWhenReady, reason) */
        default void cOmV(int reason, boolean playWhenReady) {}
        /** onPlaybackSuppressionReasonChanged */
        default void nJH(int reason) {}
        default void Com5w2(DeviceInfo deviceInfo) {}
        /** onCues */
        default void NJE(CueGroup cueGroup) {}
        /** onPositionDiscontinuity(oldPosition, newPosition, reason) */
        default void cOm6(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}
        /** onIsLoadingChanged */
        default void cOm2N(boolean isLoading) {}
        /** onMetadata */
        default void YJN(Metadata metadata) {}
        /** onTimelineChanged */
        default void prN(Timeline timeline, int reason) {}
        /** onPlayerStateChanged(playWhenReady, playbackState) */
        default void COK1(int playbackState, boolean playWhenReady) {}
        /** onEvents */
        default void CoMe(Player player, Events events) {}
        /** onSeekProcessed: a seek has completed */
        default void nJF() {}
        /** onRenderedFirstFrame */
        default void cOm2gt5() {}
        /** onShuffleModeEnabledChanged */
        default void prn(boolean shuffleModeEnabled) {}
        /** onMediaItemTransition(mediaItem, reason) */
        default void coMd(int reason, MediaItem mediaItem) {}
        /** onSkipSilenceEnabledChanged */
        default void COMK(boolean skipSilenceEnabled) {}
        /** onPlaybackParametersChanged */
        default void coVde(PlaybackParameters playbackParameters) {}
        /** onTrackSelectionParametersChanged */
        default void COm8(TrackSelectionParameters parameters) {}
        /** onLoadingChanged */
        default void aux(boolean isLoading) {}
        /** onSurfaceSizeChanged */
        default void coMY(int width, int height) {}
        /** onPlayerErrorChanged */
        default void com4(ExoPlaybackException error) {}
        /** onVolumeChanged */
        default void COmz(float volume) {}
        /** onDeviceVolumeChanged(volume, muted) */
        default void COMH(int volume, boolean muted) {}
        /** onTracksChanged */
        default void cOME(Tracks tracks) {}
        /** onMediaMetadataChanged */
        default void coM8(MediaMetadata mediaMetadata) {}
        /** onAvailableCommandsChanged */
        default void PRn(Commands availableCommands) {}
        /** onRepeatModeChanged */
        default void CoMR(int repeatMode) {}
        /** onVideoSizeChanged */
        default void CoYr4(VideoSize videoSize) {}
        /** onPlayerError */
        default void COM3(ExoPlaybackException error) {}
        /** onPositionDiscontinuity(reason) */
        default void cOM9(int reason) {}
        /** onCues(list) */
        default void YJMde(List cues) {}
        /** onPlaybackStateChanged */
        default void pRN(int playbackState) {}
    }

    /** addListener */
    void COH1(Listener listener);

    void removeListener(Listener listener);

    /** setPlayWhenReady */
    void CoB(boolean playWhenReady);

    /** seekTo(positionMs) in the current item */
    void CoMe(long positionMs);

    /** isPlaying */
    boolean PrK();

    /** getPlaybackState */
    int aux();

    long getCurrentPosition();

    long getDuration();

    void setVolume(float volume);

    MediaItem getCurrentMediaItem();

    int getCurrentMediaItemIndex();

    void setVideoSurfaceHolder(SurfaceHolder holder);

    void release();
}
