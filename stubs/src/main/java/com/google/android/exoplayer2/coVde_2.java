// Stand-in for ExoPlayer 2's MediaItem.CREATOR lambda (renamed): rebuilds a MediaItem from a Bundle.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Bundle;

public final class coVde_2 {
    public MediaItem fromBundle(Bundle bundle) {
        String uri = bundle.getString(MediaItem.KEY_URI);
        return new MediaItem(uri == null ? null : Uri.parse(uri), bundle.getString(MediaItem.KEY_MEDIA_ID, ""));
    }
}
