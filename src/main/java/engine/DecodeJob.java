package engine;

import pools.ResourcePool;

/** A decode job: the disk cache it writes to and the pool it goes back to. */
public final class DecodeJob {
    public final DiskCacheProvider diskCacheProvider;
    public final ResourcePool pool;

    public DecodeJob(DiskCacheProvider diskCacheProvider, ResourcePool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
