/*
 * Forwards a dialog button click to one of two static handlers in DownloadMainFragment, passing on
 * the stored callback and fragment along with the dialog and button. Both constructors take the
 * same two types in swapped order, and which one was used fixes the handler.
 */
package app.download.callbacks;

import android.content.DialogInterface;

import actions.ConfirmAction;

import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int mode; // set by the constructor used; selects the fragment handler
    public final DownloadMainFragment fragment;
    public final ConfirmAction callback;

    public ConfirmDialogListener(DownloadMainFragment fragment, ConfirmAction callback) {
        this.mode = 1;
        this.fragment = fragment;
        this.callback = callback;
    }

    public ConfirmDialogListener(ConfirmAction callback, DownloadMainFragment fragment) {
        this.mode = 0;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only mode 0 reaches handleConfirmClick. Every other value, which here can only be 1,
        // goes to handleAlternateConfirmClick.
        switch (mode) {
            case 0:
                DownloadMainFragment.handleConfirmClick(callback, fragment, dialog, which);
                break;
            default:
                DownloadMainFragment.handleAlternateConfirmClick(callback, fragment, dialog, which);
                break;
        }
    }
}
