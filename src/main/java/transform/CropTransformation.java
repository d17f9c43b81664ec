/*
 * Cuts the centred square out of a bitmap, with sides as long as the source's shorter side.
 */
package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** Crops the image to its centred square. */
public final class CropTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int side = Math.min(source.getWidth(), source.getHeight());
        // The surplus is split evenly. A 300x200 source gives side 200, an x offset of 50 and a y
        // offset of 0. An odd surplus loses its half pixel to integer division.
        return Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
    }
}
