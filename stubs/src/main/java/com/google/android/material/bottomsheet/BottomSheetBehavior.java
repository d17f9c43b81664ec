// Stand-in for Material's BottomSheetBehavior: the state of a bottom sheet (expanded, collapsed to
// its peek height, hidden) applied to the sheet view.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int PEEK_HEIGHT_AUTO = -1;

    public abstract static class BottomSheetCallback {
        public abstract void onSlide(View bottomSheet);

        public abstract void onStateChanged(int newState, View bottomSheet);
    }

    private final V sheet;
    private int state = STATE_COLLAPSED;
    private int peekHeight = PEEK_HEIGHT_AUTO;
    private Runnable onHidden;

    public BottomSheetBehavior(V sheet) {
        this.sheet = sheet;
    }

    void setOnHidden(Runnable onHidden) {
        this.onHidden = onHidden;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        apply();
    }

    public void setState(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        apply();
        if (newState == STATE_HIDDEN && onHidden != null) {
            onHidden.run();
        }
    }

    // Expanded shows the whole sheet; collapsed cuts it to the peek height (auto: the whole sheet).
    private void apply() {
        sheet.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
        lp.height = state == STATE_COLLAPSED && peekHeight > 0 ? peekHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        sheet.setLayoutParams(lp);
    }
}
