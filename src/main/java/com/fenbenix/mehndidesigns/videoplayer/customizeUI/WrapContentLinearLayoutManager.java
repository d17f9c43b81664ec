/*
 * Vertical linear layout manager that turns off predictive item animations and keeps an index
 * error during layout from crashing the app: onLayoutChildren prints the error instead of
 * throwing.
 */
package com.fenbenix.mehndidesigns.videoplayer.customizeUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager() {
        super(LinearLayoutManager.VERTICAL);
    }

    /**
     * Used when the manager is named in XML; orientation and the other settings then come from the
     * attributes.
     */
    public WrapContentLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips the predictive pre-layout pass, so item changes animate
        // without it.
        return false;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException from super.onLayoutChildren is printed and not rethrown.
        // Other exceptions still propagate to the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
