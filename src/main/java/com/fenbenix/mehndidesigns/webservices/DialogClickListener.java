/*
 * Acts on a bottom-sheet dialog when its button is clicked, choosing the effect from the integer
 * passed at construction.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int action;

    public DialogClickListener(BottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.action) {
            // Values 0 and 2 and any value not listed all cancel the dialog, so only action 1
            // keeps the sheet open and changes its layout.
            case 0:
                this.dialog.cancel();
                return;
            case 1:
                // 3 is BottomSheetBehavior.STATE_EXPANDED; the collapsed height is chosen
                // automatically.
                this.dialog.getBehavior().setState(3);
                this.dialog.getBehavior().setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
                return;
            case 2:
                this.dialog.cancel();
                return;
            default:
                this.dialog.cancel();
                return;
        }
    }
}
