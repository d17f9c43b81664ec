/*
 * Dialog click listener whose behaviour is chosen by an integer action code fixed at construction,
 * so one class serves many dialogs. Most codes just dismiss the clicked dialog. Codes 1, 2, 3 and
 * 14 hand the dialog and button index to handlers in MainActivity, MainActivityNewUi and
 * DownloadMainFragment. Codes 25 to 27 call DownloadVideosMain.handleDialogResult, while code 24
 * and any unlisted code act on the shared DownloadVideosMain dialog instead.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.DialogInterface;

import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor; values 0 to 28 have their own case, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int action;

    public DialogActionListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The clicked button index `which` is never examined. It is only passed on in the cases
        // that delegate.
        switch (this.action) {
            // Closes the static DownloadVideosMain.dialog rather than the clicked one, and only
            // while keepDialogOpen is false; for example, action 29 with keepDialogOpen true
            // leaves that dialog open.
            default: {
                if (!DownloadVideosMain.keepDialogOpen) {
                    DownloadVideosMain.dialog.dismiss();
                }
                return;
            }
            case 28: {
                dialogInterface.dismiss();
                return;
            }
            // These three codes share one result handler, which receives neither the dialog nor
            // the button index.
            case 27: {
                DownloadVideosMain.handleDialogResult();
                return;
            }
            case 26: {
                DownloadVideosMain.handleDialogResult();
                return;
            }
            case 25: {
                DownloadVideosMain.handleDialogResult();
                return;
            }
            // Behaves the same as the default branch.
            case 24: {
                if (!DownloadVideosMain.keepDialogOpen) {
                    DownloadVideosMain.dialog.dismiss();
                    return;
                }
                return;
            }
            case 23:
            case 22:
            case 21: {
                dialogInterface.dismiss();
                return;
            }
            case 20:
            case 19: {
                dialogInterface.dismiss();
                return;
            }
            case 18: {
                dialogInterface.dismiss();
                return;
            }
            case 17: {
                dialogInterface.dismiss();
                return;
            }
            case 16: {
                dialogInterface.dismiss();
                return;
            }
            case 15: {
                dialogInterface.dismiss();
                return;
            }
            // Passes both arguments on, and this case itself does not dismiss, leaving that to the
            // fragment handler.
            case 14: {
                DownloadMainFragment.onDialogClick(dialogInterface, which);
                return;
            }
            case 13: {
                dialogInterface.dismiss();
                return;
            }
            case 12: {
                dialogInterface.dismiss();
                return;
            }
            case 11: {
                dialogInterface.dismiss();
                return;
            }
            case 10: {
                dialogInterface.dismiss();
                return;
            }
            case 9: {
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                MainActivityNewUi.onAlternateDialogClick(dialogInterface, which);
                return;
            }
            case 2: {
                MainActivityNewUi.onDialogClick(dialogInterface, which);
                return;
            }
            case 1: {
                MainActivity.onDialogClick(dialogInterface, which);
                return;
            }
            // Code 0 has no body and leaves the switch, so it reaches the dismiss call after it.
            case 0:
        }
        // Reached only from case 0, because every other case returns before the switch ends.
        dialogInterface.dismiss();
    }
}
