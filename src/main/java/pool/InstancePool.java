/*
 * Stack-like pool: release pushes onto a fixed array and acquire pops the item released most
 * recently. Both methods synchronize on the pool.
 */
package pool;

/** A fixed-size pool of reusable instances (kind only labels it). */
public final class InstancePool {
    public final int kind;
    private final Object[] items;
    private int size;

    public InstancePool(int maxSize, int kind) {
        this.items = new Object[maxSize];
        this.kind = kind;
    }

    public synchronized Object acquire() {
        // Null when the pool is empty.
        if (size == 0) return null;
        Object o = items[--size];
        // Clearing the slot drops the pool's reference to the item it hands out.
        items[size] = null;
        return o;
    }

    public synchronized boolean release(Object o) {
        // A full pool refuses the item and returns false.
        if (size == items.length) return false;
        items[size++] = o;
        return true;
    }
}
