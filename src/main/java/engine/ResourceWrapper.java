package engine;

import pools.ResourcePool;

/** A decode job: the disk cache it writes to and the pool it goes back to. */
public final class ResourceWrapper {
    public final ResourceKey diskCacheProvider;
    public final ResourcePool pool;

    public ResourceWrapper(ResourceKey diskCacheProvider, ResourcePool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
