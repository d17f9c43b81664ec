// Stand-in for RecyclerView.LayoutManager under its renamed name (RecyclerView.LayoutManager extends
// it): measures and places a RecyclerView's rows. coVde/CoB are the list's width and height.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class comP_2 {
    RecyclerView recyclerView;
    // renamed mWidth, mHeight
    public int coVde;
    public int CoB;

    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Renamed getPaddingRight.
    public int pRnki() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    // Renamed getPaddingBottom.
    public int prn() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }

    public int getPaddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public int getPaddingTop() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }

    public int getWidth() {
        return coVde;
    }

    public int getHeight() {
        return CoB;
    }

    public View findViewByPosition(int position) {
        Kpt2_2 holder = recyclerView == null ? null : recyclerView.recycler.holderAt(position);
        return holder != null && holder.itemView.getParent() == recyclerView ? holder.itemView : null;
    }

    // Renamed getLeftDecorationWidth.
    public static int NUPju(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).decorInsets.left;
    }

    // Renamed getTopDecorationHeight.
    public static int Com5w2(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).decorInsets.top;
    }

    // Renamed getRightDecorationWidth.
    public static int pRN(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).decorInsets.right;
    }

    // Renamed getBottomDecorationHeight.
    public static int nJR(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).decorInsets.bottom;
    }

    public boolean canScrollHorizontally() {
        return false;
    }

    public boolean canScrollVertically() {
        return false;
    }

    // Full scrollable extent including padding; 0 when the manager does not scroll that way.
    public int computeHorizontalScrollRange(ComO_2 state) {
        return 0;
    }

    public int computeVerticalScrollRange(ComO_2 state) {
        return 0;
    }

    // Renamed supportsPredictiveItemAnimations; this list has no item animations.
    public boolean zpth() {
        return false;
    }

    public void setMeasuredDimension(int width, int height) {
        recyclerView.setMeasured(width, height);
    }

    public abstract void onMeasure(RecyclerView.Recycler recycler, ComO_2 state, int widthSpec, int heightSpec);

    // Renamed onLayoutChildren: fetch the rows to show from the recycler and lay them out.
    public abstract void COmz(RecyclerView.Recycler recycler, ComO_2 state);

    // Renamed smoothScrollToPosition.
    public void Kpt1(RecyclerView recyclerView, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.targetPosition = position;
        Kpt2(scroller);
    }

    // Renamed startSmoothScroll.
    public void Kpt2(RecyclerView.SmoothScroller scroller) {
        scroller.start(recyclerView, this);
    }
}
