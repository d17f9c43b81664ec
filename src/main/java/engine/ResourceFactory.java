package engine;

import pools.ResourcePool;
import transform.Transformation;

/** A load job: runs its decode step on an executor and reports the result to its listener. */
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

    /** Runs the decode step off the caller's thread; its result (or null on failure) goes to the listener. */
    public void start(java.util.concurrent.Callable<Object> decode) {
        diskCacheExecutor.execute(() -> {
            Object resource;
            try {
                resource = decode.call();
            } catch (Exception e) {
                resource = null;
            }
            listener.onJobComplete(this, resource);
            pool.release(this);
        });
    }
}
