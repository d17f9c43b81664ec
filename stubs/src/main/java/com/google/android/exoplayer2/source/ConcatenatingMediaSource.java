// Stand-in for ExoPlayer 2's ConcatenatingMediaSource: plays its child sources one after another.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    /** The child sources. */
    public final List<MediaSource> mediaSources = new ArrayList<>();

    /** addMediaSource(index, source) */
    public synchronized void addMediaSource(int index, MediaSource mediaSource) {
        mediaSources.add(index, mediaSource);
    }

    @Override
    public synchronized List<MediaItem> getMediaItems() {
        List<MediaItem> items = new ArrayList<>();
        for (MediaSource s : mediaSources) items.addAll(s.getMediaItems());
        return items;
    }

    @Override
    public synchronized String getUserAgent() {
        // Not in ExoPlayer's MediaSource; returns the first child's user agent, or null if empty.
        return mediaSources.isEmpty() ? null : mediaSources.get(0).getUserAgent();
    }
}
