/*
 * Keeps the seven collaborators of a load job as final fields: four executors, two listeners and a
 * pool. The constructor sets them in parameter order, and the class has no logic of its own, so
 * callers read the fields directly.
 */
package engine;

import pools.ResourcePool;
import transform.GlideExecutor;

/** A load job: its four executors, its job and resource listeners and the pool it goes back to. */
public final class EngineJob {
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final EngineJobListener listener;
    public final ResourceListener resourceListener;
    public final ResourcePool pool;

    /**
     * Stores each argument as given, with no check or copy.
     */
    public EngineJob(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor, EngineJobListener listener, ResourceListener resourceListener, ResourcePool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
