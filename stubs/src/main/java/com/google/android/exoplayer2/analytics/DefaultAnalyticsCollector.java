// Stand-in for ExoPlayer 2's DefaultAnalyticsCollector: stamps player events with their time and sends them to analytics listeners.
package com.google.android.exoplayer2.analytics;

import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public class DefaultAnalyticsCollector {
    /** The listeners. */
    public final ListenerSet<AnalyticsListener> listeners = new ListenerSet<>();
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
    private final Player player;

    public DefaultAnalyticsCollector(Player player) {
        this.player = player;
    }

    public final AnalyticsListener.EventTime generateCurrentPlayerMediaPeriodEventTime() {
        // Window index is fixed at 0 here; ExoPlayer takes it from the player's current media
        // period.
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), 0, player.getCurrentPosition());
    }

    public final void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        eventTimes.put(eventFlag, eventTime);
        listeners.sendEvent(eventFlag, event);
    }
}
