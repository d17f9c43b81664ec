// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: rows one after another, vertically
// or horizontally (optionally reversed); GridLayoutManager puts spanCount rows side by side per line.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int orientation;
    boolean reverseLayout;
    /**
     * spanCount is not checked to be at least 1 here; the library's GridLayoutManager throws
     * IllegalArgumentException for smaller values.
     */
    int spanCount = 1;
    private int contentMain;
    private int contentCross;
    private int[] lineStart = new int[0];

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
        this.reverseLayout = reverseLayout;
    }

    // Form used when the manager is named in layout XML (android:orientation, reverseLayout).
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(VERTICAL);
        // stackFromEnd is ignored here, though the library reads it.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("orientation".equals(name)) {
                String value = attrs.getAttributeValue(i);
                orientation = "horizontal".equals(value) || "0".equals(value) ? HORIZONTAL : VERTICAL;
            } else if ("reverseLayout".equals(name)) {
                reverseLayout = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    // Obfuscated build's form without the (unused) context.
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return orientation == HORIZONTAL ? contentMain + getPaddingLeft() + getPaddingRight() : 0;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return orientation == VERTICAL ? contentMain + getPaddingTop() + getPaddingBottom() : 0;
    }

    /**
     * Every adapter position is fetched and measured here, on each measure and again on layout;
     * the library lays out and keeps views only for the visible range.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        RecyclerView rv = recyclerView;
        boolean vertical = orientation == VERTICAL;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
        int mainPadding = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
        int crossAvail = View.MeasureSpec.getMode(crossSpec) == View.MeasureSpec.UNSPECIFIED ? -1 : View.MeasureSpec.getSize(crossSpec) - crossPadding;
        int mainAvail = View.MeasureSpec.getMode(mainSpec) == View.MeasureSpec.UNSPECIFIED ? -1 : View.MeasureSpec.getSize(mainSpec) - mainPadding;
        measureRows(recycler, state, crossAvail, mainAvail);
        int cross = View.resolveSize(contentCross + crossPadding, crossSpec);
        int main = View.resolveSize(contentMain + mainPadding, mainSpec);
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    // Measures every row (cells of a line share the cross size evenly) and records where lines start.
    private void measureRows(RecyclerView.Recycler recycler, RecyclerView.State state, int crossAvail, int mainAvail) {
        boolean vertical = orientation == VERTICAL;
        int count = state.getItemCount();
        int spans = spanCount;
        int cell = crossAvail < 0 ? -1 : Math.max(0, crossAvail / spans);
        int lines = (count + spans - 1) / spans;
        lineStart = new int[lines + 1];
        contentCross = spans > 1 && crossAvail >= 0 ? crossAvail : 0;
        int lineSize = 0;
        Rect insets = new Rect();
        for (int p = 0; p < count; p++) {
            View child = recycler.getViewForPosition(p);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            recyclerView.computeDecorInsets(child, insets);
            lp.decorInsets.set(insets);
            int crossUsed = vertical ? lp.leftMargin + lp.rightMargin + insets.left + insets.right : lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
            int mainUsed = vertical ? lp.topMargin + lp.bottomMargin + insets.top + insets.bottom : lp.leftMargin + lp.rightMargin + insets.left + insets.right;
            int crossLp = vertical ? lp.width : lp.height;
            int mainLp = vertical ? lp.height : lp.width;
            int crossChildSpec = cell < 0
                    ? (crossLp >= 0 ? View.MeasureSpec.makeMeasureSpec(crossLp, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    : ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY), crossUsed, crossLp);
            int mainChildSpec;
            if (mainLp >= 0) {
                mainChildSpec = View.MeasureSpec.makeMeasureSpec(mainLp, View.MeasureSpec.EXACTLY);
            } else if (mainLp == ViewGroup.LayoutParams.MATCH_PARENT && mainAvail >= 0) {
                mainChildSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, mainAvail - mainUsed), View.MeasureSpec.EXACTLY);
            } else {
                mainChildSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            if (vertical) {
                child.measure(crossChildSpec, mainChildSpec);
            } else {
                child.measure(mainChildSpec, crossChildSpec);
            }
            int childMain = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainUsed;
            int childCross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossUsed;
            if (spans == 1 || crossAvail < 0) {
                contentCross = Math.max(contentCross, spans == 1 ? childCross : childCross * spans);
            }
            lineSize = Math.max(lineSize, childMain);
            if (p % spans == spans - 1 || p == count - 1) {
                int line = p / spans;
                lineStart[line + 1] = lineStart[line] + lineSize;
                lineSize = 0;
            }
        }
        contentMain = lineStart[lines];
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        RecyclerView rv = recyclerView;
        boolean vertical = orientation == VERTICAL;
        int crossPadding = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
        int mainPadding = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
        int crossAvail = (vertical ? rv.getWidth() : rv.getHeight()) - crossPadding;
        int mainAvail = (vertical ? rv.getHeight() : rv.getWidth()) - mainPadding;
        measureRows(recycler, state, crossAvail, mainAvail);
        int spans = spanCount;
        // Each cell is crossAvail / spans rounded down, so 1000 pixels over 3 spans gives cells of
        // 333 and leaves one pixel unused; the library's GridLayoutManager spreads that remainder
        // over the cells.
        int cell = Math.max(0, crossAvail / spans);
        int mainOrigin = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int crossOrigin = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        for (int p = 0; p < state.getItemCount(); p++) {
            View child = recycler.getViewForPosition(p);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect insets = lp.decorInsets;
            int line = p / spans;
            int start = reverseLayout ? contentMain - lineStart[line + 1] : lineStart[line];
            int crossStart = crossOrigin + (p % spans) * cell;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left;
            int top;
            if (vertical) {
                left = crossStart + lp.leftMargin + insets.left;
                top = mainOrigin + start + lp.topMargin + insets.top;
            } else {
                left = mainOrigin + start + lp.leftMargin + insets.left;
                top = crossStart + lp.topMargin + insets.top;
            }
            child.layout(left, top, left + w, top + h);
        }
    }
}
