// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller: scrolls the least distance that
// brings the target row fully into view, at a speed per pixel subclasses can change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    private final DisplayMetrics displayMetrics;

    public LinearSmoothScroller(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    // Milliseconds per pixel scrolled.
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    // How far the view must move to fit in the box: nothing when it already fits.
    private static int distanceToFit(int viewStart, int viewEnd, int boxStart, int boxEnd) {
        int dtStart = boxStart - viewStart;
        if (dtStart > 0) {
            return dtStart;
        }
        return Math.min(boxEnd - viewEnd, 0);
    }

    @Override
    protected void onTargetFound(View target, RecyclerView rv) {
        RecyclerView.LayoutManager layout = rv.getLayoutManager();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) target.getLayoutParams();
        int dx = 0;
        int dy = 0;
        if (layout.canScrollHorizontally()) {
            int start = target.getLeft() - RecyclerView.LayoutManager.getLeftDecorationWidth(target) - lp.leftMargin - rv.getScrollX();
            int end = target.getRight() + RecyclerView.LayoutManager.getRightDecorationWidth(target) + lp.rightMargin - rv.getScrollX();
            dx = -distanceToFit(start, end, rv.getPaddingLeft(), rv.getWidth() - rv.getPaddingRight());
        }
        if (layout.canScrollVertically()) {
            int start = target.getTop() - RecyclerView.LayoutManager.getTopDecorationHeight(target) - lp.topMargin - rv.getScrollY();
            int end = target.getBottom() + RecyclerView.LayoutManager.getBottomDecorationHeight(target) + lp.bottomMargin - rv.getScrollY();
            dy = -distanceToFit(start, end, rv.getPaddingTop(), rv.getHeight() - rv.getPaddingBottom());
        }
        int duration = (int) Math.ceil(Math.max(Math.abs(dx), Math.abs(dy)) * calculateSpeedPerPixel(displayMetrics));
        rv.smoothScrollBy(dx, dy, duration);
    }
}
