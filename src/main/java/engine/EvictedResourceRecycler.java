package engine;

import android.os.Handler;
import android.os.Looper;

import app.imagecache.CacheEntryListener;

/** Receives resources evicted from the memory cache and hands them to its recycler. */
public class EvictedResourceRecycler implements CacheEntryListener {
    public final Recycler recycler = new Recycler();

    /** Recycles resources on the main thread; a recycle asked for while one runs is posted. */
    public static final class Recycler {
        private boolean recycling;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public synchronized void recycle(SizedResource resource, boolean forceNextFrame) {
            if (recycling || forceNextFrame) {
                handler.post(() -> recycle(resource, false));
            } else {
                recycling = true;
                resource.recycle();
                recycling = false;
            }
        }
    }
}
