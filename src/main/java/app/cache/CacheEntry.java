package app.cache;

/**
 * One entry of LruCache: the value and the size it counts for.
 */
public final class CacheEntry {
    public final Object value;
    public final int size;

    public CacheEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
