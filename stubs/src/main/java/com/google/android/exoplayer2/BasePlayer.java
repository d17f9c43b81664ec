// Stand-in for ExoPlayer 2's BasePlayer: the player base class, with isPlaying.
package com.google.android.exoplayer2;

public abstract class BasePlayer implements Player {
    public final boolean isPlaying() {
        return PrK();
    }
}
