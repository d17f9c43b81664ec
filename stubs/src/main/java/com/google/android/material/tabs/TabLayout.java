// Stand-in for Material's TabLayout: a row of tabs; a tapped or selected tab is marked by an indicator
// and reported to the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private int selected = -1;

    /**
     * Only onTabSelected exists here, while Material's listener also has onTabUnselected and
     * onTabReselected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        indicatorPaint.setColor(accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : Color.WHITE);
        indicatorHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    // The first tab added is selected.
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        if (tabs.size() == 1) {
            selectTab(tab, true);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * An index out of range throws IndexOutOfBoundsException here, while Material's TabLayout
     * returns null.
     */
    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    // Selecting the tab already selected reports nothing.
    public void selectTab(Tab tab, boolean updateIndicator) {
        // updateIndicator is ignored and the indicator always moves, while in Material false
        // leaves it where it is.
        int index = tab.position;
        if (index == selected) {
            return;
        }
        selected = index;
        for (Tab t : tabs) {
            t.view.setSelected(t.position == selected);
            t.view.setTypeface(null, t.position == selected ? Typeface.BOLD : Typeface.NORMAL);
            t.view.setAlpha(t.position == selected ? 1f : 0.7f);
        }
        requestChildRectangleOnScreen(strip, new android.graphics.Rect(tab.view.getLeft(), 0, tab.view.getRight(), 1), false);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected >= 0) {
            View v = tabs.get(selected).view;
            canvas.drawRect(v.getLeft(), getHeight() - indicatorHeight, v.getRight(), getHeight(), indicatorPaint);
        }
    }

    public static class Tab {
        public int position = -1;
        final TextView view;

        Tab(TabLayout parent) {
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setAllCaps(true);
            int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> parent.selectTab(this, true));
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
