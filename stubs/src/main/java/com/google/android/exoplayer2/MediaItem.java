// Stand-in for ExoPlayer 2's MediaItem: one playlist entry (its URI), built through MediaItem.Builder.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public static final class Builder {
        /** The URI. */
        public Uri uri;
        public String mediaId;

        public MediaItem build() {
            return new MediaItem(uri, mediaId != null ? mediaId : uri != null ? uri.toString() : "");
        }
    }

    public final Uri uri;
    public final String mediaId;

    MediaItem(Uri uri, String mediaId) {
        this.uri = uri;
        this.mediaId = mediaId;
    }
}
