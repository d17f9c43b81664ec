package com.fenbenix.mehndidesigns.videoplayer.customizeUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.SpeedySmoothScroller;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Orientation 1 is LinearLayoutManager.VERTICAL.
     */
    public SpeedyLinearLayoutManager() {
        super(1);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, int i) {
        // Each call builds a new scroller, stores i on it and passes it to Kpt2.
        RecyclerView.SmoothScroller smoothScroller = new SpeedySmoothScroller(this, recyclerView.getContext(), 1);
        smoothScroller.targetPosition = i;
        startSmoothScroll(smoothScroller);
    }

    /**
     * Four-argument constructor used when the manager is named in layout XML.
     */
    public SpeedyLinearLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
