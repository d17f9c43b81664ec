// Stand-in for ExoPlayer 2's AnalyticsListener: analytics events, each with the time it happened.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
    int EVENT_PLAYER_RELEASED = 1028;

    /** When an event happened: real time and playback position. */
    final class EventTime {
        public final long realtimeMs;
        public final int windowIndex;
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, int windowIndex, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    default void onPlayerReleased(EventTime eventTime) {}
}
