package engine;

import pools.ResourcePool;

/** A decode job: where it caches and the pool it goes back to once released. */
public final class ResourceWrapper {
    public final ResourceKey diskCacheProvider;
    public final ResourcePool pool;

    public ResourceWrapper(ResourceKey diskCacheProvider, ResourcePool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }

    public void release() {
        pool.release(this);
    }
}
