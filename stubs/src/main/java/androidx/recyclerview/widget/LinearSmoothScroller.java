// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller: scrolls the least distance that
// brings the target row fully into view, at a speed per pixel subclasses can change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class LinearSmoothScroller extends PrK {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    private final DisplayMetrics displayMetrics;
    private float millisPerPixel = -1;

    public LinearSmoothScroller(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    protected int calculateTimeForScrolling(int dx) {
        if (millisPerPixel < 0) {
            millisPerPixel = calculateSpeedPerPixel(displayMetrics);
        }
        return (int) Math.ceil(Math.abs(dx) * millisPerPixel);
    }

    protected int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }

    protected int getVerticalSnapPreference() {
        return SNAP_TO_ANY;
    }

    // How far the view must move to fit in the box, following the snap preference.
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_START:
                return boxStart - viewStart;
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            default:
                int dtStart = boxStart - viewStart;
                if (dtStart > 0) {
                    return dtStart;
                }
                int dtEnd = boxEnd - viewEnd;
                return Math.min(dtEnd, 0);
        }
    }

    @Override
    protected void onTargetFound(View target, RecyclerView rv) {
        comP_2 layout = rv.getLayoutManager();
        ComN_2 lp = (ComN_2) target.getLayoutParams();
        int dx = 0;
        int dy = 0;
        if (layout.canScrollHorizontally()) {
            int start = target.getLeft() - comP_2.NUPju(target) - lp.leftMargin - rv.getScrollX();
            int end = target.getRight() + comP_2.pRN(target) + lp.rightMargin - rv.getScrollX();
            dx = -calculateDtToFit(start, end, rv.getPaddingLeft(), rv.getWidth() - rv.getPaddingRight(), getHorizontalSnapPreference());
        }
        if (layout.canScrollVertically()) {
            int start = target.getTop() - comP_2.Com5w2(target) - lp.topMargin - rv.getScrollY();
            int end = target.getBottom() + comP_2.nJR(target) + lp.bottomMargin - rv.getScrollY();
            dy = -calculateDtToFit(start, end, rv.getPaddingTop(), rv.getHeight() - rv.getPaddingBottom(), getVerticalSnapPreference());
        }
        rv.smoothScrollBy(dx, dy, calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))), this);
    }
}
