package app.imagecache;

import android.content.ComponentCallbacks2;

import engine.EvictedResourceRecycler;
import engine.SizedResource;

import app.cache.LruCache;
import app.webview.compat.TaskDispatcher;

import pooling.ModelKey;

import java.util.ArrayDeque;

/**
 * Kind 0, from the size constructor, sizes SizedResource values by getSize. Kind 1, from the
 * dispatcher constructor, counts each entry as 1, with room for 500.
 */
public final class ImageLruCache extends LruCache {
  public final int kind;
  public Object listener;

  public ImageLruCache(long size) {
        super(size);
        kind = 0;
  }

  @Override
  public final int sizeOf(Object t) {
      switch (kind) {
          case 0:
              final SizedResource value = (SizedResource) t;
              // A null value still counts as 1, so it occupies space.
              return value == null ? 1 : value.getSize();
          default:
              return 1;
      }
  }

  /**
   * Levels of TRIM_MEMORY_BACKGROUND or above empty the cache. Levels 15 and 20 to 39 halve it;
   * a maxSize of 1000 trims to 500. Other levels leave it unchanged.
   */
  public final void trimMemory(final int level) {
    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      this.trimToSize(0L);
    }
    else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      long maxSize;
      synchronized (this) {
        maxSize = this.maxSize;
      }
      this.trimToSize(maxSize / 2L);
    }
  }

  @Override
  public final void entryRemoved(Object key, Object value) {
      switch (kind) {
          case 0:
              SizedResource resource = (SizedResource) value;
              EvictedResourceRecycler evictedRecycler = (EvictedResourceRecycler) this.listener;
              // Removed values are recycled only once a listener is set.
              if (evictedRecycler != null && resource != null) {
                  evictedRecycler.recycler.recycle(resource, true);
              }
              return;
          default:
              // In kind 1, an evicted key returns to the shared ModelKey pool, which is locked
              // because other code offers to it too.
              final ModelKey k = (ModelKey) key;
              final ArrayDeque pool = ModelKey.pool;
              synchronized (pool) {
                  pool.offer(k);
                  return;
              }
      }
  }

  public ImageLruCache(final TaskDispatcher dispatcher) {
        super(500L);
        this.kind = 1;
        this.listener = dispatcher;
  }

}
