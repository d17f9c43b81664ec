package digest;

import java.util.ArrayDeque;

import pools.ResourcePool;
import sources.DataSource;

/** A pool that makes a new object through its factory when it has none to hand out. */
public final class FactoryCallback implements ResourcePool {
    public final DataSource factory;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    public FactoryCallback(DataSource factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object acquire() {
        Object o = pool.poll();
        return o != null ? o : factory.createSelectedObject();
    }

    @Override
    public synchronized boolean release(Object instance) {
        return pool.offer(instance);
    }
}
