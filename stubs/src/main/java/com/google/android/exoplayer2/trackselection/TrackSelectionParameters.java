// Stand-in for ExoPlayer 2's TrackSelectionParameters: the preferred audio language and maximum video size.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionParameters {
    public final String preferredAudioLanguage;
    public final int maxVideoWidth, maxVideoHeight;

    public TrackSelectionParameters(String preferredAudioLanguage, int maxVideoWidth, int maxVideoHeight) {
        this.preferredAudioLanguage = preferredAudioLanguage;
        this.maxVideoWidth = maxVideoWidth;
        this.maxVideoHeight = maxVideoHeight;
    }
}
