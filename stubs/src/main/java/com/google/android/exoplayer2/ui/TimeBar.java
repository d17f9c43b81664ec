// Stand-in for ExoPlayer 2's TimeBar: a seek bar that reports scrubbing.
package com.google.android.exoplayer2.ui;

public interface TimeBar {
    /** Scrub events (shrunk names; the TimeBar argument is dropped). */
    interface OnScrubListener {
        /** onScrubStart */
        void onScrubStart(long position);

        /** onScrubMove */
        void onScrubMove(long position);

        /** onScrubStop */
        void onScrubStop(long position, boolean canceled);
    }

    void setPosition(long position);

    void setDuration(long duration);
}
