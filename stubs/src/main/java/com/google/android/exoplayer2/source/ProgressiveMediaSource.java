// Stand-in for ExoPlayer 2's ProgressiveMediaSource: one item read from its URI (file or http).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Collections;
import java.util.List;

public final class ProgressiveMediaSource implements MediaSource {
    public static final class Factory {
        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * No check here on the item's URI; ExoPlayer's factory throws when the item carries no
         * local configuration.
         */
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory);
        }
    }

    public final MediaItem mediaItem;
    public final DefaultDataSourceFactory dataSourceFactory;

    ProgressiveMediaSource(MediaItem mediaItem, DefaultDataSourceFactory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public List<MediaItem> getMediaItems() {
        return Collections.singletonList(mediaItem);
    }

    @Override
    public String getUserAgent() {
        return dataSourceFactory.userAgent;
    }
}
