/*
 * Reusable cache key built from a model and a target size. obtain polls the shared deque under its
 * lock, or allocates a new key, and then overwrites all three fields.
 */
package pooling;

import java.util.ArrayDeque;

/** A pooled model key (model, width, height); evicted keys go back into {@link #pool}. */
public final class ModelKey {
    public static final ArrayDeque pool = new ArrayDeque(0);
    public Object model;
    public int width;
    public int height;

    public static ModelKey obtain(Object model, int width, int height) {
        ModelKey key;
        synchronized (pool) {
            key = (ModelKey) pool.poll();
        }
        if (key == null) key = new ModelKey();
        key.model = model;
        key.width = width;
        key.height = height;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ModelKey)) return false;
        ModelKey k = (ModelKey) o;
        // Equality uses all three fields, so a key changed while it sits in a map can no longer be
        // found there.
        return width == k.width && height == k.height && java.util.Objects.equals(model, k.model);
    }

    @Override
    public int hashCode() {
        // A null model hashes as 0; e.g. null at 100x50 gives (0 * 31 + 100) * 31 + 50 = 3150.
        return (java.util.Objects.hashCode(model) * 31 + width) * 31 + height;
    }
}
