// Stand-in for ExoPlayer 2's ExoPlaybackException: a playback failure, its cause attached.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
