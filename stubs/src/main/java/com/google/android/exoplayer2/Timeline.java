// Stand-in for ExoPlayer 2's Timeline: the items of the playlist as the player sees them (only named by a listener).
package com.google.android.exoplayer2;

public final class Timeline {
}
