// Stand-in for ExoPlayer 2's MediaItem.CREATOR lambda: only read as a constant.
package com.google.android.exoplayer2;

public final class MediaItemCreator {
}
