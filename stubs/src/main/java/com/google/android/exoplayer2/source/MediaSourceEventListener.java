// Stand-in for ExoPlayer 2's MediaSourceEventListener: told of loads of a media source.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    /** Sends events to the listeners of one window; only its window index is read. */
    final class EventDispatcher {
        public int windowIndex;
    }
}
