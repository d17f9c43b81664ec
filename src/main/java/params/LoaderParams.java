package params;

import engine.ResourceKey;
import pools.ResourcePool;

/** What a decode-job factory needs: the disk-cache provider and the job pool. */
public final class LoaderParams {
    public final ResourceKey key;
    public final ResourcePool pool;

    public LoaderParams(ResourceKey key, ResourcePool pool) {
        this.key = key;
        this.pool = pool;
    }
}
