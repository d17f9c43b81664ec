package androidx.appcompat.widget;

import engine.CacheStrategy;
import engine.ImageSize;
import pools.ResourcePool;
import transform.Transformation;

/** What a load-job factory needs: four executors, the job and resource listeners, the job pool. */
public final class EngineJobFactoryParams {
    public final Transformation diskCacheExecutor;
    public final Transformation sourceExecutor;
    public final Transformation sourceUnlimitedExecutor;
    public final Transformation animationExecutor;
    public final ImageSize engineJobListener;
    public final CacheStrategy resourceListener;
    public final ResourcePool pool;

    public EngineJobFactoryParams(Transformation diskCache, Transformation source, Transformation sourceUnlimited, Transformation animation, ImageSize listener, CacheStrategy resourceListener, ResourcePool pool) {
        this.diskCacheExecutor = diskCache;
        this.sourceExecutor = source;
        this.sourceUnlimitedExecutor = sourceUnlimited;
        this.animationExecutor = animation;
        this.engineJobListener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
