/*
 * Sends a dialog button click to the positive or negative handler on DownloadMainFragmentNewUi,
 * chosen by a type code given at construction.
 */
package app.listeners;

import android.content.DialogInterface;

import com.fenbenix.mehndidesigns.activities.newUi.DownloadMainFragmentNewUi;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DownloadMainFragmentNewUi fragment;

    public DownloadDialogClickListener(DownloadMainFragmentNewUi downloadMainFragmentNewUi, int type) {
        this.type = type;
        this.fragment = downloadMainFragmentNewUi;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 picks the positive handler; any other type, not just 1, picks the negative one.
        switch (this.type) {
            case 0:
                DownloadMainFragmentNewUi.onDialogPositiveClick(this.fragment, dialogInterface, which);
                return;
            default:
                DownloadMainFragmentNewUi.onDialogNegativeClick(this.fragment, dialogInterface, which);
                return;
        }
    }
}
