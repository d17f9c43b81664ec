// Stand-in for the support library's MediaSessionCompat implementation (shrunk name) over the platform MediaSession.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;

public final class CoB_2 {
    private final MediaSession session;
    private final MediaSessionCompat.Token token;

    public CoB_2(Context context, String tag) {
        session = new MediaSession(context, tag);
        token = new MediaSessionCompat.Token(session.getSessionToken());
    }

    public void setCallback(MediaSessionCompat.Callback callback, Handler handler) {
        session.setCallback(callback == null ? null : callback.frameworkCallback, handler);
    }

    /** getSessionToken */
    public MediaSessionCompat.Token ahx() {
        return token;
    }

    /** setActive(true) */
    public void YJMde() {
        session.setActive(true);
    }

    /** setMediaButtonReceiver */
    public void YJN(PendingIntent mediaButtonReceiver) {
        session.setMediaButtonReceiver(mediaButtonReceiver);
    }

    public void release() {
        session.release();
    }
}
