// Stand-in for ExoPlayer 2's MediaItem: one playlist entry (its URI), built through MediaItem.Builder.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    /** CREATOR */
    public static final coVde_2 NJT = new coVde_2();

    public static final class Builder {
        /** The URI. */
        public Uri Ahx;
        public String mediaId;

        /** build */
        public MediaItem aux() {
            return new MediaItem(Ahx, mediaId != null ? mediaId : Ahx != null ? Ahx.toString() : "");
        }
    }

    public final Uri uri;
    public final String mediaId;

    MediaItem(Uri uri, String mediaId) {
        this.uri = uri;
        this.mediaId = mediaId;
    }
}
