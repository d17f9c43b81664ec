// Stand-in for ExoPlayer 2's Metadata: timed metadata entries of a stream.
package com.google.android.exoplayer2.metadata;

import java.util.List;

public final class Metadata {
    public final List<Object> entries;

    public Metadata(List<Object> entries) {
        this.entries = entries;
    }
}
