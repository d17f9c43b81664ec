/*
 * Vertical linear layout manager whose smooth scrolls run through a SpeedySmoothScroller instead
 * of the default scroller; layout itself is inherited unchanged.
 */
package com.fenbenix.mehndidesigns.videoplayer.customizeUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SpeedySmoothScroller;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {
    /**
     * The no-arg constructor fixes vertical orientation, while the attribute constructor takes
     * orientation and other settings from XML.
     */
    public SpeedyLinearLayoutManager() {
        super(LinearLayoutManager.VERTICAL);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        // Each call builds a new scroller, sets its target position and passes it to
        // startSmoothScroll.
        RecyclerView.SmoothScroller smoothScroller = new SpeedySmoothScroller(this, recyclerView.getContext(), 1);
        // targetPosition must be set before the scroll starts, because the scroller reads it to
        // know which item to stop at.
        smoothScroller.targetPosition = position;
        startSmoothScroll(smoothScroller);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
