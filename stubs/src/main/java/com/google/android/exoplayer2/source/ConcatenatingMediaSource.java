// Stand-in for ExoPlayer 2's ConcatenatingMediaSource: plays its child sources one after another.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    /** The child sources. */
    public final List<MediaSource> NJI = new ArrayList<>();

    /** addMediaSource(index, source) */
    public synchronized void com4(int index, MediaSource mediaSource) {
        NJI.add(index, mediaSource);
    }

    @Override
    public synchronized List<MediaItem> getMediaItems() {
        List<MediaItem> items = new ArrayList<>();
        for (MediaSource s : NJI) items.addAll(s.getMediaItems());
        return items;
    }

    @Override
    public synchronized String getUserAgent() {
        return NJI.isEmpty() ? null : NJI.get(0).getUserAgent();
    }
}
