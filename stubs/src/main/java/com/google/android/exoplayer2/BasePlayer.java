// Stand-in for ExoPlayer 2's BasePlayer: the player base class.
package com.google.android.exoplayer2;

public abstract class BasePlayer implements Player {
}
