// Stand-in for ExoPlayer 2's analytics event lambdas: kind 3 tells a listener that the player was released.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent implements ListenerSet.Event<AnalyticsListener> {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEvent(int kind, AnalyticsListener.EventTime eventTime) {
        this.kind = kind;
        this.eventTime = eventTime;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        if (kind == 3) listener.onPlayerReleased(eventTime);
    }
}
