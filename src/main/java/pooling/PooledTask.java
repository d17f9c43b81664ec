package pooling;

import java.util.ArrayDeque;

/** A pooled model key (model, width, height); evicted keys go back into {@link #pool}. */
public final class PooledTask {
    public static final ArrayDeque pool = new ArrayDeque(0);
    public Object model;
    public int width;
    public int height;

    public static PooledTask obtain(Object model, int width, int height) {
        PooledTask key;
        synchronized (pool) {
            key = (PooledTask) pool.poll();
        }
        if (key == null) key = new PooledTask();
        key.model = model;
        key.width = width;
        key.height = height;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PooledTask)) return false;
        PooledTask k = (PooledTask) o;
        return width == k.width && height == k.height && java.util.Objects.equals(model, k.model);
    }

    @Override
    public int hashCode() {
        return (java.util.Objects.hashCode(model) * 31 + width) * 31 + height;
    }
}
