// Stand-in for ExoPlayer 2's MediaLoadData: what kind of data a load brought (data type, track type, position).
package com.google.android.exoplayer2.source;

public final class MediaLoadData {
    public final int dataType, trackType;
    public final long mediaStartTimeMs;

    public MediaLoadData(int dataType, int trackType, long mediaStartTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.mediaStartTimeMs = mediaStartTimeMs;
    }
}
