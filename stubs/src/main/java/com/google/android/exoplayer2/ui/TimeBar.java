// Stand-in for ExoPlayer 2's TimeBar: a seek bar that reports scrubbing.
package com.google.android.exoplayer2.ui;

public interface TimeBar {
    /** Scrub events (the TimeBar argument is dropped). */
    interface OnScrubListener {
        void onScrubStart(long position);

        void onScrubMove(long position);

        void onScrubStop(long position, boolean canceled);
    }

    void setPosition(long position);

    void setDuration(long duration);
}
