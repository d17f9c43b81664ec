package digest;

import java.util.ArrayDeque;

import pools.ResourcePool;
import sources.ObjectFactory;

/** A pool that makes a new object through its factory when it has none to hand out. */
public final class FactoryPool implements ResourcePool {
    public final ObjectFactory factory;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    public FactoryPool(ObjectFactory factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object acquire() {
        Object o = pool.poll();
        return o != null ? o : factory.create();
    }

    @Override
    public synchronized boolean release(Object instance) {
        return pool.offer(instance);
    }
}
