package com.fenbenix.mehndidesigns.activities;

import android.content.DialogInterface;

import app.download.callbacks.DownloadCallbacks;

import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;
import com.fenbenix.mehndidesigns.webservices.VideoLookupTask;
import com.fenbenix.mehndidesigns.webservices.DownloadConfig;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;
import com.fenbenix.mehndidesigns.webservices.PageQualitiesTask;

import dialogs.ConfirmDialogs;
import dialogs.InfoDialogs;
import dialogs.PromptDialogs;

import media.MediaDialogs;

/**
 * One listener class serves many dialogs. `action` picks the behaviour and is fixed for the life
 * of the instance.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogActionListener(int n) {
        this.action = n;
    }

    // The unused static reads below only make sure the owning classes are initialized.
    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        // The clicked button index n is never examined. It is only passed on in the cases that
        // delegate.
        switch (this.action) {
            // Any code not listed, such as a negative value or one above 28, lands here. It closes
            // the shared DownloadVideosMain.dialog rather than dialogInterface, and leaves it open
            // while keepDialogOpen is set.
            default: {
                int init = DownloadConfig.classInit;
                if (!DownloadVideosMain.keepDialogOpen) {
                    DownloadVideosMain.dialog.dismiss();
                }
                return;
            }
            case 28: {
                int init = DownloadConfig.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 27: {
                int init = PageQualitiesTask.classInit;
                // Codes 25, 26 and 27 do not dismiss anything here. Whether the dialog closes is
                // left to handleDialogResult.
                DownloadVideosMain.handleDialogResult();
                return;
            }
            case 26: {
                int init = VideoLookupTask.classInit;
                DownloadVideosMain.handleDialogResult();
                return;
            }
            case 25: {
                int init = PageQualitiesTask.classInit;
                DownloadVideosMain.handleDialogResult();
                return;
            }
            case 24: {
                // Code 24 behaves like the default branch. It too acts on
                // DownloadVideosMain.dialog, not on the clicked dialog.
                int init = PageQualitiesTask.classInit;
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
                int init = ConfirmDialogs.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 18: {
                int init = DownloadCallbacks.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 17: {
                int init = PromptDialogs.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 16: {
                int init = DownloadCallbacks.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 15: {
                dialogInterface.dismiss();
                return;
            }
            case 14: {
                // Codes 14, 3, 2 and 1 forward the dialog and button to their owner's handler,
                // which decides whether to dismiss.
                DownloadMainFragment.onDialogClick(dialogInterface, n);
                return;
            }
            case 13: {
                int init = MediaDialogs.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 12: {
                int init = MediaDialogs.classInit;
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
                int init = ConfirmDialogs.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                int init = ConfirmDialogs.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                int init = InfoDialogs.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                int init = PromptDialogs.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                int init = InfoDialogs.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                MainActivityNewUi.onAlternateDialogClick(dialogInterface, n);
                return;
            }
            case 2: {
                MainActivityNewUi.onDialogClick(dialogInterface, n);
                return;
            }
            case 1: {
                MainActivity.onDialogClick(dialogInterface, n);
                return;
            }
            // Case 0 has no body, so it falls out of the switch. It is the only code that reaches
            // the dismiss below, because every other case returns.
            case 0:
        }
        int init = AllSupportedApps.classInit;
        dialogInterface.dismiss();
    }
}
