package mediastyle;

import android.support.v4.media.session.MediaSessionCompat;

/** Media style of a notification: the session it controls and the actions of the compact view. */
public final class MediaStyleCompat {
    public MediaSessionCompat.Token sessionToken;
    public int[] compactViewActions;
}
