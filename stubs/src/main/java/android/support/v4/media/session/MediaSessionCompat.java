// Stand-in for the support library's MediaSessionCompat types: the session Callback and the session Token
// (the session itself is CoB_2).
package android.support.v4.media.session;

import android.content.Intent;
import android.media.session.MediaSession;

public final class MediaSessionCompat {
    private MediaSessionCompat() {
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
