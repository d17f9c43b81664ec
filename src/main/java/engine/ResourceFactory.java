package engine;

import pools.ResourcePool;
import transform.Transformation;

/** A load job: its four executors, its job and resource listeners and the pool it goes back to. */
public final class ResourceFactory {
    public final Transformation diskCacheExecutor;
    public final Transformation sourceExecutor;
    public final Transformation sourceUnlimitedExecutor;
    public final Transformation animationExecutor;
    public final ImageSize listener;
    public final CacheStrategy resourceListener;
    public final ResourcePool pool;

    public ResourceFactory(Transformation diskCacheExecutor, Transformation sourceExecutor, Transformation sourceUnlimitedExecutor, Transformation animationExecutor, ImageSize listener, CacheStrategy resourceListener, ResourcePool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
