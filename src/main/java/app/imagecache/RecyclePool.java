/*
 * Reuses objects through one deque: acquire takes a LockedSlot or makes one, release returns it,
 * and recycle clears an entry before queuing it.
 */
package app.imagecache;

import java.util.ArrayDeque;

import entries.RecyclableEntry;

public final class RecyclePool {
    public final ArrayDeque pool;

    public RecyclePool(int kind) {
        if (kind != 1) {
            this.pool = new ArrayDeque();
        } else {
            this.pool = new ArrayDeque(0);
        }
    }

    public final void release(LockedSlot entry) {
        synchronized (this.pool) {
            // The pool holds at most ten slots, so an eleventh released slot is not kept.
            if (pool.size() < 10) {
                pool.offer(entry);
            }
        }
    }

    public final synchronized void recycle(RecyclableEntry entry) {
        entry.block = null;
        entry.payload = null;
        this.pool.offer(entry);
    }

    public final LockedSlot acquire() {
        LockedSlot slot;
        synchronized (this.pool) {
            slot = (LockedSlot) this.pool.poll();
        }

        // An empty pool yields a new slot, so acquire never returns null.
        return slot == null ? new LockedSlot() : slot;
    }

}
