/*
 * Exercises three cache parts against small fakes: a size-bounded LRU memory cache that trims
 * under memory pressure and passes evicted resources to a recycler, the same cache class used as a
 * key store whose evictions return keys to a shared pool, and a recycle pool that caps its slots
 * and clears entries it takes back. Each check of a recycled flag comes after the main looper is
 * idled, so any work the recycler posted has run first.
 */
package app.imagecache;

import android.os.Looper;

import engine.EvictedResourceRecycler;
import engine.SizedResource;
import entries.RecyclableEntry;
import keys.CacheKey;
import pooling.ModelKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageCachesTest {
    /**
     * Fake resource whose size is its whole cost and whose recycle call only raises a flag the
     * tests read.
     */
    static class Res implements SizedResource {
        final int size;
        boolean recycled;

        Res(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }

        public void recycle() {
            recycled = true;
        }
    }

    static CacheKey key(String name) {
        // Keys from different names feed different bytes into the digest, so "a" and "b" stay
        // distinct entries.
        return digest -> digest.update(name.getBytes(UTF_8));
    }

    @Test
    public void memoryCacheTrimsOnPressureAndRecyclesWhatLeaves() {
        ImageLruCache cache = new ImageLruCache(100);
        cache.listener = new EvictedResourceRecycler();
        Res a = new Res(40), b = new Res(40);
        CacheKey ka = key("a"), kb = key("b");
        cache.put(ka, a);
        cache.put(kb, b);
        // At level 10 nothing is dropped: both 40-unit entries stay, 80 in all.
        cache.trimMemory(10);
        assertEquals(80, cache.size);
        // Level 20 drops the older entry a, while b, put in later, stays reachable.
        cache.trimMemory(20);
        // The recycled flag is read only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.recycled);
        assertSame(b, cache.get(kb));
        // Level 40 empties the cache, so b leaves and is recycled as well.
        cache.trimMemory(40);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.recycled);
        assertEquals(0, cache.size);
    }

    @Test
    public void keyCacheReturnsEvictedKeysToThePool() {
        // The key pool is static and shared between tests, so it is emptied here for the last
        // obtain to return the key this cache evicts.
        ModelKey.pool.clear();
        ImageLruCache keys = new ImageLruCache((app.webview.compat.TaskDispatcher) null);
        ModelKey first = ModelKey.obtain("u0", 1, 1);
        keys.put(first, "v0");
        // The cache holds 500 keys, so the 501st put evicts the least recently used key, first,
        // which goes back to the pool.
        for (int i = 1; i <= 500; i++) keys.put(ModelKey.obtain("u" + i, 1, 1), "v" + i);
        assertEquals(500, keys.size);
        // The next obtain reuses that pooled object, with new fields, instead of making a new key.
        assertSame(first, ModelKey.obtain("next", 2, 2));
    }

    @Test
    public void poolsKeepTenSlotsAndClearRecycledEntries() {
        RecyclePool slots = new RecyclePool(0);
        List<LockedSlot> taken = new ArrayList<>();
        // Eleven slots are taken and all released, but the pool keeps only ten; the first one
        // released is the first handed back.
        for (int i = 0; i < 11; i++) taken.add(slots.acquire());
        taken.forEach(slots::release);
        assertEquals(10, slots.pool.size());
        assertSame(taken.get(0), slots.acquire());
        RecyclePool entries = new RecyclePool(1);
        RecyclableEntry entry = new RecyclableEntry().setData(ByteBuffer.allocate(4));
        entry.payload = "frame";
        // Recycling clears both the data block and the payload before the entry goes into the
        // pool.
        entries.recycle(entry);
        assertNull(entry.block);
        assertNull(entry.payload);
        assertSame(entry, entries.pool.peek());
    }
}
