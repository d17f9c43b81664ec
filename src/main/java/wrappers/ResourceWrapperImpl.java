package wrappers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import engine.Resource;

/** A bitmap resource seen as a drawable: each get() makes a BitmapDrawable of the same bitmap. */
public final class ResourceWrapperImpl implements Resource {
    public final Resources resources;
    public final Resource bitmapResource;

    public ResourceWrapperImpl(Resources resources, Resource bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
