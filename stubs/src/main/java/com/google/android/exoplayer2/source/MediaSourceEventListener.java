// Stand-in for ExoPlayer 2's MediaSourceEventListener: told of loads of a media source.
package com.google.android.exoplayer2.source;

import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaSourceEventListener {
    /** onDownstreamFormatChanged */
    void comP(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    /** Sends events to the listeners of one window. */
    final class EventDispatcher {
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final CopyOnWriteArrayList<MediaSourceEventListener> listeners = new CopyOnWriteArrayList<>();

        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public void downstreamFormatChanged(MediaLoadData mediaLoadData) {
            for (MediaSourceEventListener l : listeners) l.comP(windowIndex, mediaPeriodId, mediaLoadData);
        }
    }
}
