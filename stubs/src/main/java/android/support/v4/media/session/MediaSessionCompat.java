// Stand-in for the support library's MediaSessionCompat over the platform MediaSession, with the
// session Callback and the session Token.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Handler;

public final class MediaSessionCompat {
    private final MediaSession session;
    private final Token token;

    public MediaSessionCompat(Context context, String tag) {
        session = new MediaSession(context, tag);
        token = new Token(session.getSessionToken());
    }

    public void setCallback(MediaSessionCompat.Callback callback, Handler handler) {
        session.setCallback(callback == null ? null : callback.frameworkCallback, handler);
    }

    public Token getSessionToken() {
        return token;
    }

    /** Makes the session active. */
    public void setActive() {
        // Always activates: the support library's setActive takes a boolean, but this stub takes
        // none, so a session can't be switched off here.
        session.setActive(true);
    }

    public void setMediaButtonReceiver(PendingIntent mediaButtonReceiver) {
        session.setMediaButtonReceiver(mediaButtonReceiver);
    }

    public void release() {
        session.release();
    }

    /** Transport controls sent to a session; each does nothing unless overridden. */
    public abstract static class Callback {
        /** The platform callback that forwards to this one. */
        final MediaSession.Callback frameworkCallback = new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                return Callback.this.onMediaButtonEvent(mediaButtonIntent) || super.onMediaButtonEvent(mediaButtonIntent);
            }

            @Override
            public void onPlay() {
                Callback.this.onPlay();
            }

            @Override
            public void onPause() {
                Callback.this.onPause();
            }

            @Override
            public void onSkipToNext() {
                Callback.this.onSkipToNext();
            }

            @Override
            public void onSkipToPrevious() {
                Callback.this.onSkipToPrevious();
            }

            @Override
            public void onStop() {
                Callback.this.onStop();
            }

            @Override
            public void onSeekTo(long pos) {
                Callback.this.onSeekTo(pos);
            }
        };

        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            return false;
        }

        public void onPlay() {
        }

        public void onPause() {
        }

        public void onSkipToNext() {
        }

        public void onSkipToPrevious() {
        }

        public void onStop() {
        }

        public void onSeekTo(long pos) {
        }
    }

    /** Identifies a session to controllers and media notifications. */
    public static final class Token {
        private final MediaSession.Token token;

        Token(MediaSession.Token token) {
            this.token = token;
        }

        public MediaSession.Token getToken() {
            return token;
        }
    }
}
