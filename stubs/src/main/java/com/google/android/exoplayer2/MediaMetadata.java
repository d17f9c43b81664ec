// Stand-in for ExoPlayer 2's MediaMetadata: title and artist of an item.
package com.google.android.exoplayer2;

public final class MediaMetadata {
    public final CharSequence title, artist;

    public MediaMetadata(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
