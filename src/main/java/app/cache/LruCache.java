/*
 * Holds a size-bounded map of values and evicts the least recently used entries once summed sizes
 * exceed maxSize. put sizes each value with sizeOf and then calls trimToSize, while get refreshes
 * recency. Evicted, replaced or rejected values go to entryRemoved, which subclasses may override
 * along with sizeOf.
 */
package app.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public final long maxSize;
    public long size;
    public final LinkedHashMap map = new LinkedHashMap(100, 0.75f, true);

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    // The map is access-ordered, so the first entry is always the least recently used one.
    public final synchronized void trimToSize(long maxSize) {
        // Example: with maxSize 3 and sizeOf 1, a fourth put gives size 4, so one pass evicts the
        // oldest-used entry and leaves 3.
        while (this.size > maxSize) {
            Iterator it = this.map.entrySet().iterator();
            Map.Entry next = (Map.Entry) it.next();
            CacheEntry entry = (CacheEntry) next.getValue();
            this.size -= entry.size;
            Object key = next.getKey();
            it.remove();
            entryRemoved(key, entry.value);
        }
    }

    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public final synchronized Object put(Object key, Object value) {
        int entrySize = sizeOf(value);
        CacheEntry previous;
        // A value whose size is not below maxSize is never stored: it goes straight to
        // entryRemoved and put returns null.
        if (entrySize < this.maxSize) {
            if (value != null) {
                this.size += entrySize;
            }
            previous = (CacheEntry) this.map.put(key, value == null ? null : new CacheEntry(value, entrySize));
            if (previous != null) {
                this.size -= previous.size;
                if (!previous.value.equals(value)) {
                    entryRemoved(key, previous.value);
                }
            }
            trimToSize(this.maxSize);
        } else {
            entryRemoved(key, value);
            previous = null;
        }
        return previous != null ? previous.value : null;
    }

    public final synchronized Object get(Object key) {
        CacheEntry entry = (CacheEntry) this.map.get(key);
        return entry != null ? entry.value : null;
    }
}
