/*
 * Bundles, in final public fields, the seven collaborators a load-job factory is built from: four
 * GlideExecutor instances for disk-cache, source, unbounded source and animation work, the job
 * listener, the resource listener and the resource pool; the constructor only stores each
 * argument, checking none for null.
 */
package androidx.appcompat.widget;

import engine.ResourceListener;
import engine.EngineJobListener;
import pools.ResourcePool;
import transform.GlideExecutor;

/** What a load-job factory needs: four executors, the job and resource listeners, the job pool. */
public final class EngineJobFactoryParams {
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final EngineJobListener engineJobListener;
    public final ResourceListener resourceListener;
    public final ResourcePool pool;

    public EngineJobFactoryParams(GlideExecutor diskCache, GlideExecutor source, GlideExecutor sourceUnlimited, GlideExecutor animation, EngineJobListener listener, ResourceListener resourceListener, ResourcePool pool) {
        this.diskCacheExecutor = diskCache;
        this.sourceExecutor = source;
        this.sourceUnlimitedExecutor = sourceUnlimited;
        this.animationExecutor = animation;
        this.engineJobListener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
