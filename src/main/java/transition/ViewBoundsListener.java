/*
 * Before each draw, works out where a view sits on screen. It finds the full rectangle, the padded
 * content area, the visible part, and for an ImageView the area its drawable really covers once
 * the scale type is applied. Results go into this listener's own ViewRects, while scratch objects
 * are static and shared, so computations must not overlap across threads. Comparing the old and
 * new view rectangle decides whether the bounds changed.
 */
package transition;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ViewBoundsListener implements ViewTreeObserver.OnPreDrawListener {

    public final ViewRects bounds = new ViewRects();

    public BoundsCallback callback;

    public View view;

    /**
     * updateBounds computes nothing while this is true.
     */
    public boolean dirty;

    /**
     * Needs a view, a callback and dirty set to false. It also skips all work when the view has no
     * window token, that is, when it is not attached to a window.
     */
    public final void updateBounds() {
        View view = this.view;
        if (view != null && callback != null && !dirty) {
            ViewRects bounds = this.bounds;
            IBinder attachedToWindow = view.getWindowToken();
            boolean changed = false;
            if (attachedToWindow != null) {
                // The previous view rectangle is copied into the shared tmpRect before being
                // overwritten, so the check at the end can tell whether the view moved or resized.
                Rect tmpRect = ViewRects.tmpRect;
                Rect viewRect = bounds.viewRect;
                tmpRect.set(viewRect);
                int[] tmpLocation = ViewRects.tmpLocation;
                view.getLocationOnScreen(tmpLocation);
                // Converts to screen coordinates: a 200x100 view at screen position (30, 50) gives
                // viewRect (30, 50, 230, 150).
                viewRect.set(0, 0, view.getWidth(), view.getHeight());
                viewRect.offset(tmpLocation[0], tmpLocation[1]);
                Rect paddingRect = bounds.paddingRect;
                // Insets by padding in local coordinates, then applies the same offset. Padding of
                // 10 on every side turns the example above into (40, 60, 220, 140).
                paddingRect.set(view.getPaddingLeft(), view.getPaddingTop(), view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom());
                paddingRect.offset(tmpLocation[0], tmpLocation[1]);
                Rect visibleRect = bounds.visibleRect;
                // When no part of the view is visible, a 1x1 rectangle at the view's centre is
                // used instead, (130, 100, 131, 101) for the example.
                if (!view.getGlobalVisibleRect(visibleRect)) {
                    visibleRect.set(viewRect.centerX(), viewRect.centerY(), viewRect.centerX() + 1, viewRect.centerY() + 1);
                }
                Rect resultRect = bounds.resultRect;
                // Views that are not ImageViews, and ImageViews without a drawable, use the padded
                // area as their result.
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    Drawable drawable = imageView.getDrawable();
                    if (drawable == null) {
                        resultRect.set(paddingRect);
                    } else {
                        int intrinsicWidth = drawable.getIntrinsicWidth();
                        int intrinsicHeight = drawable.getIntrinsicHeight();
                        ImageView.ScaleType scaleType = imageView.getScaleType();
                        int paddingWidth = paddingRect.width();
                        int paddingHeight = paddingRect.height();
                        Matrix imageMatrix = imageView.getImageMatrix();
                        Matrix matrix = ViewRects.tmpMatrix;
                        // CENTER means no scaling, only centring: a 60x40 drawable in a 100x100
                        // content area is shifted by (20, 30).
                        if (ImageView.ScaleType.CENTER == scaleType) {
                            matrix.setTranslate(((float) (paddingWidth - intrinsicWidth)) * 0.5f, ((float) (paddingHeight - intrinsicHeight)) * 0.5f);
                        } else if (ImageView.ScaleType.CENTER_CROP == scaleType) {
                            float scale;
                            float dx = 0.0f;
                            float dy = 0.0f;
                            // Compares aspect ratios by cross-multiplying, which avoids division.
                            // Example: a 200x100 drawable in 100x100 gives 20000 > 10000, so scale
                            // = 100/100 = 1 and dx = 0.5*(100-200) = -50, and the drawable
                            // overflows by 50 on each side.
                            if (intrinsicWidth * paddingHeight > paddingWidth * intrinsicHeight) {
                                scale = ((float) paddingHeight) / ((float) intrinsicHeight);
                                dx = 0.5f * ((float) paddingWidth - (((float) intrinsicWidth) * scale));
                            } else {
                                scale = ((float) paddingWidth) / ((float) intrinsicWidth);
                                dy = ((float) paddingHeight - (((float) intrinsicHeight) * scale)) * 0.5f;
                            }
                            matrix.setScale(scale, scale);
                            matrix.postTranslate(dx, dy);
                        } else if (ImageView.ScaleType.CENTER_INSIDE == scaleType) {
                            float scale = 1.0f;
                            // CENTER_INSIDE only shrinks, never enlarges. A 200x100 drawable in
                            // 100x100 gets scale min(0.5, 1) = 0.5, dx = 0 and dy = 0.5*(100-50) =
                            // 25.
                            if (intrinsicWidth > paddingWidth || intrinsicHeight > paddingHeight) {
                                scale = Math.min(((float) paddingWidth) / ((float) intrinsicWidth), ((float) paddingHeight) / ((float) intrinsicHeight));
                            }
                            float dx = 0.5f * ((float) paddingWidth - (((float) intrinsicWidth) * scale));
                            float dy = 0.5f * ((float) paddingHeight - (((float) intrinsicHeight) * scale));
                            matrix.setScale(scale, scale);
                            matrix.postTranslate(dx, dy);
                        } else {
                            // FIT_XY, FIT_START, FIT_CENTER and FIT_END map to Matrix.ScaleToFit
                            // modes. Any other type, such as MATRIX, falls back to a copy of the
                            // ImageView's own image matrix.
                            Matrix.ScaleToFit scaleToFit = null;
                            switch (scaleType) {
                                case FIT_XY:
                                    scaleToFit = Matrix.ScaleToFit.FILL;
                                    break;
                                case FIT_START:
                                    scaleToFit = Matrix.ScaleToFit.START;
                                    break;
                                case FIT_CENTER:
                                    scaleToFit = Matrix.ScaleToFit.CENTER;
                                    break;
                                case FIT_END:
                                    scaleToFit = Matrix.ScaleToFit.END;
                                    break;
                            }
                            if (scaleToFit == null) {
                                matrix.set(imageMatrix);
                            } else {
                                ScratchRects.srcRect.set(0.0f, 0.0f, (float) intrinsicWidth, (float) intrinsicHeight);
                                ScratchRects.dstRect.set(0.0f, 0.0f, (float) paddingWidth, (float) paddingHeight);
                                matrix.setRectToRect(ScratchRects.srcRect, ScratchRects.dstRect, scaleToFit);
                            }
                        }
                        RectF srcRect = ViewRects.tmpSrcRect;
                        srcRect.set(0.0f, 0.0f, (float) intrinsicWidth, (float) intrinsicHeight);
                        RectF dstRect = ViewRects.tmpDstRect;
                        // Maps the drawable's intrinsic bounds through the matrix, then shifts
                        // them by the padded area's top-left corner, and the int casts truncate
                        // toward zero. In the CENTER_CROP example with padding at (40, 60), dst
                        // (-50, 0, 150, 100) becomes result (-10, 60, 190, 160).
                        matrix.mapRect(dstRect, srcRect);
                        resultRect.left = paddingRect.left + ((int) dstRect.left);
                        resultRect.top = paddingRect.top + ((int) dstRect.top);
                        resultRect.right = paddingRect.left + ((int) dstRect.right);
                        resultRect.bottom = paddingRect.top + ((int) dstRect.bottom);
                    }
                } else {
                    resultRect.set(paddingRect);
                }
                // Only changes to viewRect count. A change confined to the padded, visible or
                // result rectangles does not set changed.
                if (!tmpRect.equals(viewRect)) {
                    changed = true;
                }
            }
            if (changed) {
                // the owner takes no further action on changed bounds
                OwnerBoundsCallback boundsCallback = (OwnerBoundsCallback) callback;
                TransitionController owner = boundsCallback.owner;
            }
        }
    }

    /**
     * Always returns true, so the draw pass goes ahead after every bounds update.
     */
    @Override
    public final boolean onPreDraw() {
        updateBounds();
        return true;
    }
}
