// Stand-in for ExoPlayer 2's SeekParameters: how a seek snaps to a sync frame (as a MediaPlayer seek mode).
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

public final class SeekParameters {
    public static final SeekParameters EXACT = new SeekParameters(MediaPlayer.SEEK_CLOSEST);
    public static final SeekParameters PREVIOUS_SYNC = new SeekParameters(MediaPlayer.SEEK_PREVIOUS_SYNC);
    public static final SeekParameters NEXT_SYNC = new SeekParameters(MediaPlayer.SEEK_NEXT_SYNC);
    public final int seekMode;

    private SeekParameters(int seekMode) {
        this.seekMode = seekMode;
    }
}
