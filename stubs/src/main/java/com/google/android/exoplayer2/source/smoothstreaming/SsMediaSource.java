// Stand-in for ExoPlayer 2's SsMediaSource (SmoothStreaming): loads the stream's manifest from its URI.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public final class SsMediaSource implements MediaSource {
    public final MediaItem mediaItem;
    private final String userAgent;
    /** The manifest text once loaded. */
    public volatile String manifest;
    public volatile Exception manifestError;

    public SsMediaSource(MediaItem mediaItem, String userAgent) {
        this.mediaItem = mediaItem;
        this.userAgent = userAgent;
    }

    /** startLoadingManifest: reads the manifest on a loader thread. */
    public void startLoadingManifest() {
        // ExoPlayer loads and parses the manifest through its Loader with retries; this starts a
        // new thread each call and keeps raw text.
        new Thread(() -> {
            try {
                URLConnection connection = new URL(mediaItem.uri.toString()).openConnection();
                if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
                try (InputStream in = connection.getInputStream()) {
                    manifest = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                manifestError = e;
            }
        }, "SsMediaSource:Loader").start();
    }

    @Override
    public List<MediaItem> getMediaItems() {
        return Collections.singletonList(mediaItem);
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
