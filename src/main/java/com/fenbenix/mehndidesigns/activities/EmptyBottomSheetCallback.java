/*
 * A bottom sheet callback that ignores every slide and state change, for places that need a
 * callback object but no reaction.
 */
package com.fenbenix.mehndidesigns.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EmptyBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onSlide(View view) {
    }

    @Override
    public void onStateChanged(int i, View view) {
    }
}
