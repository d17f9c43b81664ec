// Stand-in for ExoPlayer 2's MediaSource: a source of media items for the player.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

import java.util.List;

public interface MediaSource {
    /** Identifies a period of a source. */
    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }

    /** The items this source plays, in order. */
    List<MediaItem> getMediaItems();

    /** The user agent to read the items with; null for none. */
    String getUserAgent();
}
