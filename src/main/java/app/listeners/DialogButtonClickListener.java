/*
 * Forwards a click on a dialog button to one of three static handlers on MainActivityNewUi. The
 * handler is chosen by a type code fixed at construction. The dialog, activity and string given to
 * the constructor are passed through unchanged with the clicked view.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;
    public final MainActivityNewUi activity;
    public final String label;

    public DialogButtonClickListener(Dialog dialog, MainActivityNewUi activity, String str, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
        this.label = str;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to the primary handler and 1 to the secondary one. Any other value, such as
        // 2 or -1, falls to the extra handler.
        switch (this.type) {
            case 0:
                MainActivityNewUi.onDialogPrimaryClick(this.dialog, this.activity, this.label, view);
                return;
            case 1:
                MainActivityNewUi.onDialogSecondaryClick(this.dialog, this.activity, this.label, view);
                return;
            default:
                MainActivityNewUi.onDialogExtraClick(this.dialog, this.activity, this.label, view);
                return;
        }
    }

    /**
     * This constructor always sets type 0, so clicks always reach onDialogPrimaryClick. Its
     * argument order differs from the four-argument constructor, so check which overload a call
     * site uses.
     */
    public DialogButtonClickListener(Dialog dialog, String str, MainActivityNewUi activity) {
        this.type = 0;
        this.dialog = dialog;
        this.label = str;
        this.activity = activity;
    }
}
