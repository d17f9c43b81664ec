package app.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public final long maxSize;
    public long size;
    /**
     * The third argument true makes iteration follow access order, so get() below also moves an
     * entry to the end.
     */
    public final LinkedHashMap map = new LinkedHashMap(100, 0.75f, true);

    public LruCache(long j) {
        this.maxSize = j;
    }

    // The map is access-ordered, so the first entry is always the least recently used one.
    public final synchronized void trimToSize(long j) {
        while (this.size > j) {
            Iterator it = this.map.entrySet().iterator();
            Map.Entry next = (Map.Entry) it.next();
            CacheEntry entry = (CacheEntry) next.getValue();
            this.size -= entry.size;
            Object key = next.getKey();
            it.remove();
            entryRemoved(key, entry.value);
        }
    }

    /**
     * Each entry counts as 1 by default, which makes maxSize an entry count.
     */
    public int sizeOf(Object obj) {
        return 1;
    }

    public void entryRemoved(Object obj, Object obj2) {
    }

    public final synchronized Object put(Object obj, Object obj2) {
        int sizeOf;
        CacheEntry itemClickListener4Put;
        sizeOf = sizeOf(obj2);
        // A value whose size is not below maxSize is never stored; entryRemoved gets it at once
        // and put returns null.
        if (sizeOf < this.maxSize) {
            if (obj2 != null) {
                // With maxSize 3 and size 1 each, a fourth new key gives size 4, and trimToSize
                // evicts the oldest to return to 3.
                this.size += sizeOf;
            }
            itemClickListener4Put = (CacheEntry) this.map.put(obj, obj2 == null ? null : new CacheEntry(obj2, sizeOf));
            if (itemClickListener4Put != null) {
                this.size -= itemClickListener4Put.size;
                // Replacing a value with an equal one does not fire entryRemoved.
                if (!itemClickListener4Put.value.equals(obj2)) {
                    entryRemoved(obj, itemClickListener4Put.value);
                }
            }
            trimToSize(this.maxSize);
        } else {
            entryRemoved(obj, obj2);
            itemClickListener4Put = null;
        }
        return itemClickListener4Put != null ? itemClickListener4Put.value : null;
    }

    public final synchronized Object get(Object obj) {
        CacheEntry itemClickListener4 = (CacheEntry) this.map.get(obj);
        return itemClickListener4 != null ? itemClickListener4.value : null;
    }
}
