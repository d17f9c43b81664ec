/*
 * Static float rectangles reused for rect-to-rect matrix fitting, so no allocation happens per
 * call.
 */
package transition;

import android.graphics.RectF;

public abstract class ScratchRects {
    public static final RectF srcRect = new RectF();

    public static final RectF dstRect = new RectF();
}
