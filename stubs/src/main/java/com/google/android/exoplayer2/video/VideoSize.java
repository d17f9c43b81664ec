// Stand-in for ExoPlayer 2's VideoSize: width and height of the video.
package com.google.android.exoplayer2.video;

public final class VideoSize {
    public final int width, height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
