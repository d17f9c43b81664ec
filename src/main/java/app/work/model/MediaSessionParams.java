package app.work.model;

import android.os.Bundle;

/** Optional settings for a media session: its tag and extras. */
public final class MediaSessionParams {
    public final String tag;
    public final Bundle extras;

    public MediaSessionParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }
}
