/*
 * Turns an integer action code into one piece of user feedback on a MainActivityNewUi screen: a
 * message through MessageHelper, a long toast, or a two-button login dialog. Each instance holds a
 * fixed activity and code, and run() switches on that code on each call. The dialog branches first
 * dismiss the activity's own dialog. Then, only while the activity is not finishing, they show an
 * AlertDialog whose buttons pass further numeric codes to LoginDialogClickListener and
 * DialogActionListener. Android requires toasts and dialogs to be shown from the main thread, so
 * run() must execute there.
 */
package listeners;

import android.app.AlertDialog;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.DialogActionListener;
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;

import utils.NullChecks;

/**
 * Both fields are final and set once, so running the same instance again repeats the same
 * feedback.
 */
public final class UiMessageRunnable implements Runnable {
    /**
     * Selects the branch: 0 to 22 each have a case, and any other value, including a negative one,
     * takes the default error message.
     */
    public final int action;
    /**
     * Target of every branch, and the context used to resolve strings and to build toasts and
     * dialogs.
     */
    public final MainActivityNewUi activity;

    /**
     * Stores the arguments without checking them, so an out-of-range action only shows up as the
     * default branch in run().
     */
    public UiMessageRunnable(MainActivityNewUi activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Every case ends in break, so exactly one branch runs per call.
     */
    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // The activity, a label and a resource id go to MessageHelper.getCheckedString,
                // and its result is passed to MessageHelper.showMessage with the same activity.
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.somthing), activity);
                break;
            }
            case 1: {
                // As in the other toast and dialog branches, the activity is passed with a label
                // to NullChecks before it is used.
                NullChecks.checkNotNull(activity, "this$0");
                // Unlike the other branches, this text is a literal rather than a string resource,
                // so it does not follow the app's localized resources.
                com.bumptech.glide.AppUtils.showLongToast(activity, "Failed try again ");
                break;
            }
            case 2: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 3: {
                NullChecks.checkNotNull(activity, "this$0");
                // The activity's current dialog is dismissed before the check below, so it is
                // closed even when no new dialog is shown.
                activity.dismissMyDialog();
                // On Android, attaching a dialog window to an activity that is finishing can fail,
                // so the prompt is skipped in that state.
                if (!activity.isFinishing()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle(activity.getString(R.string.logininsta));
                    alertDialog.setMessage(activity.getString(R.string.urlisprivate));
                    // The positive listener receives the activity plus a code, and each dialog
                    // branch passes its own pair. For example, action 3 gives login code 8 and
                    // cancel code 5, while action 8 gives 12 and 9.
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta),
                            new LoginDialogClickListener(activity, 8));

                    // DialogActionListener receives only a code, not the activity.
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                            new DialogActionListener(5));

                    // show() returns at once, and the button codes are acted on later by the
                    // listeners, after run() has finished.
                    alertDialog.show();
                }
                break;
            }
            case 4: {
                NullChecks.checkNotNull(activity, "this$0");
                activity.dismissMyDialog();
                if (!activity.isFinishing()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle(activity.getString(R.string.logininsta));
                    alertDialog.setMessage(activity.getString(R.string.urlisprivate));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta),
                            new LoginDialogClickListener(activity, 9));

                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                            new DialogActionListener(6));

                    alertDialog.show();
                }
                break;
            }
            case 5: {
                // Cases 2, 5, 6, 10, 11, 14 to 22 and default all show the same error_occ text, so
                // the user cannot tell these codes apart on screen.
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 6: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 7: {
                NullChecks.checkNotNull(activity, "this$0");
                activity.dismissMyDialog();
                if (!activity.isFinishing()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle(activity.getString(R.string.logininsta));
                    alertDialog.setMessage(activity.getString(R.string.urlisprivate));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta),
                            new LoginDialogClickListener(activity, 10));

                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                            new DialogActionListener(7));

                    alertDialog.show();
                }
                break;
            }
            case 8: {
                NullChecks.checkNotNull(activity, "this$0");
                activity.dismissMyDialog();
                if (!activity.isFinishing()) {
                    // Same dialog as case 3 but with codes 12 and 9. Case 9 below uses 11 and 8,
                    // so the code pairs do not rise in action order.
                    AlertDialog alertDialog3 = new AlertDialog.Builder(activity).create();
                    alertDialog3.setTitle(activity.getString(R.string.logininsta));
                    alertDialog3.setMessage(activity.getString(R.string.urlisprivate));
                    alertDialog3.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta),
                            new LoginDialogClickListener(activity, 12));
                    alertDialog3.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                            new DialogActionListener(9));
                    alertDialog3.show();
                }
                break;
            }
            case 9: {
                NullChecks.checkNotNull(activity, "this$0");
                activity.dismissMyDialog();
                if (!activity.isFinishing()) {
                    AlertDialog alertDialog2 = new AlertDialog.Builder(activity).create();
                    alertDialog2.setTitle(activity.getString(R.string.logininsta));
                    alertDialog2.setMessage(activity.getString(R.string.urlisprivate));
                    alertDialog2.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta),
                            new LoginDialogClickListener(activity, 11));
                    alertDialog2.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel), new DialogActionListener(8));
                    alertDialog2.show();
                }
                break;
            }
            case 10: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 11: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 12: {
                NullChecks.checkNotNull(activity, "this$0");
                activity.dismissMyDialog();
                if (!activity.isFinishing()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle(activity.getString(R.string.logininsta));
                    alertDialog.setMessage(activity.getString(R.string.urlisprivate));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta),
                            new LoginDialogClickListener(activity, 13));
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                            new DialogActionListener(10));
                    alertDialog.show();
                }
                break;
            }
            case 13: {
                NullChecks.checkNotNull(activity, "this$0");
                // Same long-toast call as case 1, but the text is R.string.somthing read through
                // the activity's resources, the same resource that case 0 passes to MessageHelper.
                com.bumptech.glide.AppUtils.showLongToast(activity, activity.getResources().getString(R.string.somthing));
                break;
            }
            case 14: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 15: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 16: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 17: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 18: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 19: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 20: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 21: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            case 22: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
            // Reached for any code above 22 or below 0, and shows the same error message as the
            // listed error codes.
            default: {
                MessageHelper.showMessage(MessageHelper.getCheckedString(activity, "this$0", R.string.error_occ), activity);
                break;
            }
        }
    }
}
