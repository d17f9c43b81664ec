package androidx.appcompat.widget;

import engine.CacheStrategy;
import engine.ImageSize;
import pools.ResourcePool;
import transform.Transformation;

/** What a load-job factory needs: four executors, the job and resource listeners, the job pool. */
public final class i0_2 {
    public final Transformation aux;
    public final Transformation Ahx;
    public final Transformation ahx;
    public final Transformation YhZ;
    public final ImageSize YhXde;
    public final CacheStrategy YJN;
    public final ResourcePool YJMde;

    public i0_2(Transformation diskCache, Transformation source, Transformation sourceUnlimited, Transformation animation, ImageSize listener, CacheStrategy resourceListener, ResourcePool pool) {
        this.aux = diskCache;
        this.Ahx = source;
        this.ahx = sourceUnlimited;
        this.YhZ = animation;
        this.YhXde = listener;
        this.YJN = resourceListener;
        this.YJMde = pool;
    }
}
