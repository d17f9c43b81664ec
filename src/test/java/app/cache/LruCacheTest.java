/*
 * Tests an LRU cache whose entryRemoved override records every eviction or replacement as
 * key=value. Each entry counts as one unit of size. The tests show the order of eviction, when a
 * replacement is reported, and that an entry as large as the whole capacity is refused.
 */
package app.cache;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class LruCacheTest {
    static class Recording extends LruCache {
        final List<String> removed = new ArrayList<>();

        Recording(long size) {
            super(size);
        }

        @Override
        public void entryRemoved(Object key, Object value) {
            removed.add(key + "=" + value);
        }
    }

    @Test
    public void evictsLeastRecentlyUsedBeyondItsSize() {
        Recording cache = new Recording(3);
        cache.put("a", 1);
        cache.put("b", 2);
        cache.put("c", 3);
        // Reading a makes it the most recent entry, so b becomes the oldest and is the one evicted
        // when d brings the count to 4.
        assertEquals(1, cache.get("a"));
        cache.put("d", 4);
        assertNull(cache.get("b"));
        assertEquals(List.of("b=2"), cache.removed);
        assertEquals(3, cache.size);
        assertEquals(1, cache.get("a"));
    }

    @Test
    public void replacingTellsOnlyAnOtherValue() {
        Recording cache = new Recording(3);
        cache.put("a", 1);
        // Putting an equal value returns the old one but reports no removal. The different value
        // below reports the replaced pair, and the size stays 1.
        assertEquals(1, cache.put("a", 1));
        assertTrue(cache.removed.isEmpty());
        assertEquals(1, cache.put("a", 2));
        assertEquals(List.of("a=1"), cache.removed);
        assertEquals(1, cache.size);
    }

    @Test
    public void valueAsLargeAsTheCacheIsNeverStored() {
        Recording cache = new Recording(1);
        // With capacity 1, a single entry of size 1 is refused: put returns null, nothing is
        // stored, and the value is still reported as removed.
        assertNull(cache.put("a", 1));
        assertNull(cache.get("a"));
        assertEquals(List.of("a=1"), cache.removed);
    }
}
