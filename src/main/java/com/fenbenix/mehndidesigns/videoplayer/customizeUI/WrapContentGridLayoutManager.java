package com.fenbenix.mehndidesigns.videoplayer.customizeUI;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ComO_2;
import androidx.recyclerview.widget.GridLayoutManager;

public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(int i) {
        super(i);
    }

    @Override
    public final boolean zpth() {
        return false;
    }

    @Override
    public final void COmz(RecyclerView.Recycler recycler, ComO_2 state) {
        // Only IndexOutOfBoundsException is caught here; any other exception from super.COmz still
        // propagates.
        try {
            super.COmz(recycler, state);
        } catch (IndexOutOfBoundsException ignored) {
            // Layout inconsistencies are silently ignored
        }

    }
}
