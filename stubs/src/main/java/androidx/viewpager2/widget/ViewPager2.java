// Stand-in for androidx.viewpager2.widget.ViewPager2: shows one page of its adapter at a time (a
// RecyclerView inside lays out only the current page), changes page on setCurrentItem or a
// horizontal swipe, and reports page changes to the callbacks in externalPageChangeCallbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends FrameLayout {
    public final CompositeOnPageChangeCallback externalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private final RecyclerView recyclerView;
    private final PageLayout pageLayout = new PageLayout();
    private final int touchSlop;
    private int currentItem;
    private boolean pendingFirstSelect;
    private float downX, downY;
    private boolean dragging;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(pageLayout);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        currentItem = 0;
        pageLayout.current = 0;
        pendingFirstSelect = adapter != null && adapter.getItemCount() > 0;
        requestLayout();
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setCurrentItem(int item) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem && !pendingFirstSelect) {
            return;
        }
        pendingFirstSelect = false;
        currentItem = item;
        pageLayout.current = item;
        recyclerView.requestLayout();
        externalPageChangeCallbacks.onPageSelected(item);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        externalPageChangeCallbacks.callbacks.add(callback);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first page is reported once it is laid out, as the real pager does.
        if (pendingFirstSelect) {
            pendingFirstSelect = false;
            post(() -> externalPageChangeCallbacks.onPageSelected(currentItem));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(e.getX() - downX);
            dragging = dx > touchSlop && dx > Math.abs(e.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = Math.abs(e.getX() - downX) > touchSlop;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float dx = e.getX() - downX;
            if (dragging && action == MotionEvent.ACTION_UP && Math.abs(dx) > Math.max(touchSlop * 3, getWidth() / 5)) {
                // The page changes at once on release, with no content following the finger and no
                // smooth scroll, unlike the library's pager, whose inner RecyclerView drags and
                // snaps between pages.
                setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
            }
            dragging = false;
        }
        return true;
    }

    /**
     * Only onPageSelected exists here; the library's callback also has onPageScrolled and
     * onPageScrollStateChanged, which this pager never reports.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    // Passes each page event on to every registered callback.
    public static final class CompositeOnPageChangeCallback extends OnPageChangeCallback {
        public final List<OnPageChangeCallback> callbacks = new ArrayList<>();

        @Override
        public void onPageSelected(int position) {
            for (OnPageChangeCallback c : new ArrayList<>(callbacks)) {
                c.onPageSelected(position);
            }
        }
    }

    // Lays out the current page only, filling the pager.
    static final class PageLayout extends RecyclerView.LayoutManager {
        int current;

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            int width = MeasureSpec.getSize(widthSpec);
            int height = MeasureSpec.getSize(heightSpec);
            if (state.getItemCount() > 0) {
                View page = recycler.getViewForPosition(Math.min(current, state.getItemCount() - 1));
                page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            if (state.getItemCount() <= 0) {
                return;
            }
            View page = recycler.getViewForPosition(Math.min(current, state.getItemCount() - 1));
            if (page.getMeasuredWidth() != getWidth() || page.getMeasuredHeight() != getHeight()) {
                page.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            }
            page.layout(0, 0, getWidth(), getHeight());
        }
    }
}
