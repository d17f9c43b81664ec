/*
 * Holds one view's computed rectangles in screen coordinates. The static scratch objects are
 * shared by every instance so the pre-draw pass allocates nothing.
 */
package transition;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public final class ViewRects {
    public static final int[] tmpLocation = new int[2];
    public static final Matrix tmpMatrix = new Matrix();
    public static final RectF tmpSrcRect = new RectF();
    public static final RectF tmpDstRect = new RectF();
    public static final Rect tmpRect = new Rect();
    public final Rect viewRect = new Rect();
    public final Rect paddingRect = new Rect();
    public final Rect visibleRect = new Rect();

    public final Rect resultRect = new Rect();

}
