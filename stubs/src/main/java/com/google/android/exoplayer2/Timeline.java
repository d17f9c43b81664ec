// Stand-in for ExoPlayer 2's Timeline: the items of the playlist as the player sees them.
package com.google.android.exoplayer2;

import java.util.List;

public final class Timeline {
    public final List<MediaItem> items;

    public Timeline(List<MediaItem> items) {
        this.items = items;
    }

    public int getWindowCount() {
        return items.size();
    }
}
