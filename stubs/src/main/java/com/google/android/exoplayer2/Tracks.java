// Stand-in for ExoPlayer 2's Tracks: the MIME types of the tracks of the current item.
package com.google.android.exoplayer2;

import java.util.List;

public final class Tracks {
    public final List<String> mimeTypes;

    public Tracks(List<String> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }
}
