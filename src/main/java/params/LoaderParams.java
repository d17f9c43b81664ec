package params;

import engine.DiskCacheProvider;
import pools.ResourcePool;

/** What a decode-job factory needs: the disk-cache provider and the job pool. */
public final class LoaderParams {
    public final DiskCacheProvider diskCacheProvider;
    public final ResourcePool pool;

    public LoaderParams(DiskCacheProvider diskCacheProvider, ResourcePool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
