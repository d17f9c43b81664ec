/*
 * Dispatches a button click on one of MainActivityNewUi's dialogs by a type code set at
 * construction. Types 0 to 6 forward the dialog and button index to a matching static handler on
 * the activity. All remaining types, 7 to 12 and any other value, share one action. That action
 * dismisses the dialog and opens InstagramLoginActivity for a result. This listener keeps no state
 * beyond the type and the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenbenix.mehndidesigns.activities.InstagramLoginActivity;
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;

import util.GeneratedCodeHelpers;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivityNewUi activity;

    public MainDialogClickListener(MainActivityNewUi mainActivityNewUi, int type) {
        this.type = type;
        this.activity = mainActivityNewUi;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Types 0 to 6 pair off as positive and negative handlers for the alert, confirm and
        // notice dialogs, then a single prompt handler. Each receives the activity, the dialog and
        // the clicked button index unchanged.
        switch (this.type) {
            case 0:
                MainActivityNewUi.onAlertPositiveClick(this.activity, dialogInterface, which);
                return;
            case 1:
                MainActivityNewUi.onAlertNegativeClick(this.activity, dialogInterface, which);
                return;
            case 2:
                MainActivityNewUi.onConfirmPositiveClick(this.activity, dialogInterface, which);
                return;
            case 3:
                MainActivityNewUi.onConfirmNegativeClick(this.activity, dialogInterface, which);
                return;
            case 4:
                MainActivityNewUi.onNoticePositiveClick(this.activity, dialogInterface, which);
                return;
            case 5:
                MainActivityNewUi.onNoticeNegativeClick(this.activity, dialogInterface, which);
                return;
            case 6:
                MainActivityNewUi.onPromptClick(this.activity, dialogInterface, which);
                return;
            // Cases 7 to 12 and the default run identical code, so changing the login flow means
            // editing all seven blocks the same way.
            case 7: {
                MainActivityNewUi mainActivityNewUi = this.activity;
                // The activity is null-checked before anything else, so a null activity fails here
                // before the dialog is dismissed.
                GeneratedCodeHelpers.checkNotNullParameter(mainActivityNewUi, "this$0");
                // The dialog is dismissed first, so it is already gone before the login screen
                // opens.
                dialogInterface.dismiss();
                // The login result returns to the activity's onActivityResult under request code
                // 200. Any change to this code must match the value checked there.
                mainActivityNewUi.startActivityForResult(new Intent(mainActivityNewUi, InstagramLoginActivity.class), 200);
                return;
            }
            case 8: {
                MainActivityNewUi mainActivityNewUi = this.activity;
                GeneratedCodeHelpers.checkNotNullParameter(mainActivityNewUi, "this$0");
                dialogInterface.dismiss();
                mainActivityNewUi.startActivityForResult(new Intent(mainActivityNewUi, InstagramLoginActivity.class), 200);
                return;
            }
            case 9: {
                MainActivityNewUi mainActivityNewUi = this.activity;
                GeneratedCodeHelpers.checkNotNullParameter(mainActivityNewUi, "this$0");
                dialogInterface.dismiss();
                mainActivityNewUi.startActivityForResult(new Intent(mainActivityNewUi, InstagramLoginActivity.class), 200);
                return;
            }
            case 10: {
                MainActivityNewUi mainActivityNewUi = this.activity;
                GeneratedCodeHelpers.checkNotNullParameter(mainActivityNewUi, "this$0");
                dialogInterface.dismiss();
                mainActivityNewUi.startActivityForResult(new Intent(mainActivityNewUi, InstagramLoginActivity.class), 200);
                return;
            }
            case 11: {
                MainActivityNewUi mainActivityNewUi = this.activity;
                GeneratedCodeHelpers.checkNotNullParameter(mainActivityNewUi, "this$0");
                dialogInterface.dismiss();
                mainActivityNewUi.startActivityForResult(new Intent(mainActivityNewUi, InstagramLoginActivity.class), 200);
                return;
            }
            case 12: {
                MainActivityNewUi mainActivityNewUi = this.activity;
                GeneratedCodeHelpers.checkNotNullParameter(mainActivityNewUi, "this$0");
                dialogInterface.dismiss();
                mainActivityNewUi.startActivityForResult(new Intent(mainActivityNewUi, InstagramLoginActivity.class), 200);
                return;
            }
            // Any type above 12, or a negative one, takes the same login path as 7 to 12.
            default: {
                MainActivityNewUi mainActivityNewUi = this.activity;
                GeneratedCodeHelpers.checkNotNullParameter(mainActivityNewUi, "this$0");
                dialogInterface.dismiss();
                mainActivityNewUi.startActivityForResult(new Intent(mainActivityNewUi, InstagramLoginActivity.class), 200);
                return;
            }
        }
    }
}
