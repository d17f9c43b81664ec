/*
 * Routes a button click on a confirmation dialog to the positive or negative handler on
 * DownloadMainFragmentNewUi. The ConfirmAction and the dialog's arguments are passed along. No
 * type number is passed in; the handler is chosen by which constructor built the listener.
 */
package app.listeners;

import android.content.DialogInterface;

import com.fenbenix.mehndidesigns.activities.newUi.DownloadMainFragmentNewUi;

import actions.ConfirmAction;

public final class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DownloadMainFragmentNewUi fragment;
    public final ConfirmAction helper;

    /**
     * Passing the ConfirmAction first gives type 0, which makes this a positive-button listener.
     */
    public DownloadConfirmClickListener(ConfirmAction confirmAction, DownloadMainFragmentNewUi downloadMainFragmentNewUi) {
        this.type = 0;
        this.helper = confirmAction;
        this.fragment = downloadMainFragmentNewUi;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Type 0 calls the positive handler. Type 1, the only other value the constructors set,
        // calls the negative handler.
        switch (this.type) {
            case 0:
                DownloadMainFragmentNewUi.onConfirmDialogPositiveClick(this.fragment, this.helper, dialogInterface, which);
                return;
            default:
                DownloadMainFragmentNewUi.onConfirmDialogNegativeClick(this.fragment, this.helper, dialogInterface, which);
                return;
        }
    }

    /**
     * Passing the fragment first gives type 1, so clicks go to onConfirmDialogNegativeClick.
     */
    public DownloadConfirmClickListener(DownloadMainFragmentNewUi downloadMainFragmentNewUi, ConfirmAction confirmAction) {
        this.type = 1;
        this.fragment = downloadMainFragmentNewUi;
        this.helper = confirmAction;
    }
}
