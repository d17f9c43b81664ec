/*
 * Runs one of twenty-five numbered UI actions for a DownloadMainFragment, chosen by the index
 * fixed at construction, so one Runnable class can be posted for many different steps. Indices 0
 * to 11 delegate to static fragment methods. Indices 12 to 24 and the fallback work directly on
 * the fragment's host activity or its progress dialog. Indices 19 to 23 and the fallback call
 * dismissMyDialogFrag and, unless the activity is finishing, build a login prompt whose positive
 * button hands control to DownloadDialogClickListener. Because the branches show toasts and
 * dialogs, run is expected on the main thread.
 */
package app.download.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.DialogActionListener;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

import app.dispatch.AlertDialog2;
import app.dispatch.AlertDialogBuilder;

/**
 * Holds no state beyond its two final fields, so one instance repeats the same action every time
 * it runs and can be posted more than once.
 */
public final class DownloadActionTask implements Runnable {
    /**
     * Neither argument is checked, so a null fragment is not rejected here, and an index outside 0
     * to 24 selects the default branch.
     */
    public DownloadActionTask(DownloadMainFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * Read on every run; for example, 3 calls onInstaMethod2Timeout, and 20 shows the login prompt
     * wired to listener indices 5 and 17.
     */
    public final int caseIndex;
    /**
     * Supplies myselectedActivity, string lookups and dialogs to every branch that does not
     * delegate.
     */
    public final DownloadMainFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        // caseIndex selects which fragment action this task performs
        switch (this.caseIndex) {
            // Cases 0 to 11 only forward to the matching static DownloadMainFragment method.
            case 0:
                // Each delegating case passes the stored fragment as the argument, since these
                // fragment methods are static.
                DownloadMainFragment.downloadInputLink(this.fragment);
                return;
            case 1:
                DownloadMainFragment.pasteClipboardLink(this.fragment);
                return;
            case 2:
                DownloadMainFragment.onInstaMethod1Timeout(this.fragment);
                return;
            case 3:
                DownloadMainFragment.onInstaMethod2Timeout(this.fragment);
                return;
            case 4:
                DownloadMainFragment.showGeneratingLinkProgress(this.fragment);
                return;
            case 5:
                DownloadMainFragment.loadFbStoryUsers(this.fragment);
                return;
            case 6:
                DownloadMainFragment.clearLink(this.fragment);
                return;
            case 7:
                DownloadMainFragment.confirmLogout(this.fragment);
                return;
            case 8:
                DownloadMainFragment.openGallery(this.fragment);
                return;
            case 9:
                DownloadMainFragment.openSupportedSites(this.fragment);
                return;
            case 10:
                DownloadMainFragment.openInstagramLogin(this.fragment);
                return;
            case 11:
                DownloadMainFragment.offerClipboardLink(this.fragment);
                return;
            case 12:
                // Cases 12, 16, 17, 18 and 24 are identical. Each passes the host activity and the
                // R.string.somthing text to AppUtils.showLongToast, and a null activity throws here.
                FragmentActivity toastActivity = this.fragment.myselectedActivity;
                com.bumptech.glide.AppUtils.showLongToast(toastActivity, toastActivity.getResources().getString(R.string.somthing));
                return;
            case 13:
                // Cases 13, 14 and 15 all overwrite the text of the dialog returned by
                // getProgressDralogGenaratinglink with the same fixed English message rather than
                // a string resource; that getter must return a non-null dialog or this line
                // throws.
                this.fragment.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
                return;
            case 14:
                this.fragment.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
                return;
            case 15:
                this.fragment.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
                return;
            case 16:
                FragmentActivity toastActivity2 = this.fragment.myselectedActivity;
                com.bumptech.glide.AppUtils.showLongToast(toastActivity2, toastActivity2.getResources().getString(R.string.somthing));
                return;
            case 17:
                FragmentActivity toastActivity3 = this.fragment.myselectedActivity;
                com.bumptech.glide.AppUtils.showLongToast(toastActivity3, toastActivity3.getResources().getString(R.string.somthing));
                return;
            case 18:
                FragmentActivity toastActivity4 = this.fragment.myselectedActivity;
                com.bumptech.glide.AppUtils.showLongToast(toastActivity4, toastActivity4.getResources().getString(R.string.somthing));
                return;
            case 19:
                // Cases 19 to 23 and the default differ only in the two listener indices: 19 uses
                // 4 and 16, 20 uses 5 and 17, and so on up to the default with 9 and 21.
                // dismissMyDialogFrag runs first, so the earlier dialog is closed even when the
                // new prompt is skipped.
                this.fragment.dismissMyDialogFrag();
                Activity activity = this.fragment.myselectedActivity;
                // A finishing activity gets no new dialog, since attaching a window to an activity
                // that is going away can fail; a null myselectedActivity throws here before any
                // dialog is built.
                if (!activity.isFinishing()) {
                    FragmentActivity dialogOwner = this.fragment.myselectedActivity;
                    // The dialog is built against the host activity, while its title, message and
                    // button labels come from the fragment's getString, which needs the fragment
                    // attached to a context.
                    AlertDialog2 alertDialog = new AlertDialogBuilder(dialogOwner).create();
                    alertDialog.setTitle(this.fragment.getString(R.string.logininsta));
                    alertDialog.setMessage(this.fragment.getString(R.string.urlisprivate));
                    // Positive indices 4 to 9 all reach the login branch of
                    // DownloadDialogClickListener.
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.fragment.getString(R.string.logininsta), new DownloadDialogClickListener(this.fragment, 4));
                    // Cancel is handled by a DialogActionListener whose index, 16 here, is the
                    // only part of this button that changes across these branches.
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.fragment.getString(R.string.cancel), new DialogActionListener(16));
                    // show comes last so both buttons are attached before the user can press
                    // either.
                    alertDialog.show();
                }
                // When the activity is finishing, the task ends here with the old dialog dismissed
                // and nothing new shown.
                return;
            case 20:
                this.fragment.dismissMyDialogFrag();
                Activity activity2 = this.fragment.myselectedActivity;
                if (!activity2.isFinishing()) {
                    FragmentActivity dialogOwner2 = this.fragment.myselectedActivity;
                    AlertDialog2 alertDialog2 = new AlertDialogBuilder(dialogOwner2).create();
                    alertDialog2.setTitle(this.fragment.getString(R.string.logininsta));
                    alertDialog2.setMessage(this.fragment.getString(R.string.urlisprivate));
                    alertDialog2.setButton(DialogInterface.BUTTON_POSITIVE, this.fragment.getString(R.string.logininsta), new DownloadDialogClickListener(this.fragment, 5));
                    alertDialog2.setButton(DialogInterface.BUTTON_NEGATIVE, this.fragment.getString(R.string.cancel), new DialogActionListener(17));
                    alertDialog2.show();
                }
                return;
            case 21:
                this.fragment.dismissMyDialogFrag();
                Activity activity3 = this.fragment.myselectedActivity;
                if (!activity3.isFinishing()) {
                    FragmentActivity dialogOwner3 = this.fragment.myselectedActivity;
                    AlertDialog2 alertDialog3 = new AlertDialogBuilder(dialogOwner3).create();
                    alertDialog3.setTitle(this.fragment.getString(R.string.logininsta));
                    alertDialog3.setMessage(this.fragment.getString(R.string.urlisprivate));
                    alertDialog3.setButton(DialogInterface.BUTTON_POSITIVE, this.fragment.getString(R.string.logininsta), new DownloadDialogClickListener(this.fragment, 6));
                    alertDialog3.setButton(DialogInterface.BUTTON_NEGATIVE, this.fragment.getString(R.string.cancel), new DialogActionListener(18));
                    alertDialog3.show();
                }
                return;
            case 22:
                this.fragment.dismissMyDialogFrag();
                Activity activity4 = this.fragment.myselectedActivity;
                if (!activity4.isFinishing()) {
                    FragmentActivity dialogOwner4 = this.fragment.myselectedActivity;
                    AlertDialog2 alertDialog4 = new AlertDialogBuilder(dialogOwner4).create();
                    alertDialog4.setTitle(this.fragment.getString(R.string.logininsta));
                    alertDialog4.setMessage(this.fragment.getString(R.string.urlisprivate));
                    alertDialog4.setButton(DialogInterface.BUTTON_POSITIVE, this.fragment.getString(R.string.logininsta), new DownloadDialogClickListener(this.fragment, 7));
                    alertDialog4.setButton(DialogInterface.BUTTON_NEGATIVE, this.fragment.getString(R.string.cancel), new DialogActionListener(19));
                    alertDialog4.show();
                }
                return;
            case 23:
                this.fragment.dismissMyDialogFrag();
                Activity activity5 = this.fragment.myselectedActivity;
                if (!activity5.isFinishing()) {
                    FragmentActivity dialogOwner5 = this.fragment.myselectedActivity;
                    AlertDialog2 alertDialog5 = new AlertDialogBuilder(dialogOwner5).create();
                    alertDialog5.setTitle(this.fragment.getString(R.string.logininsta));
                    alertDialog5.setMessage(this.fragment.getString(R.string.urlisprivate));
                    alertDialog5.setButton(DialogInterface.BUTTON_POSITIVE, this.fragment.getString(R.string.logininsta), new DownloadDialogClickListener(this.fragment, 8));
                    alertDialog5.setButton(DialogInterface.BUTTON_NEGATIVE, this.fragment.getString(R.string.cancel), new DialogActionListener(20));
                    alertDialog5.show();
                }
                return;
            case 24:
                FragmentActivity toastActivity5 = this.fragment.myselectedActivity;
                com.bumptech.glide.AppUtils.showLongToast(toastActivity5, toastActivity5.getResources().getString(R.string.somthing));
                return;
            // Any unlisted index, such as 25 or a negative value, lands here and builds the same
            // login prompt with listener indices 9 and 21.
            default:
                this.fragment.dismissMyDialogFrag();
                Activity activity6 = this.fragment.myselectedActivity;
                if (!activity6.isFinishing()) {
                    FragmentActivity dialogOwner6 = this.fragment.myselectedActivity;
                    AlertDialog2 alertDialog6 = new AlertDialogBuilder(dialogOwner6).create();
                    alertDialog6.setTitle(this.fragment.getString(R.string.logininsta));
                    alertDialog6.setMessage(this.fragment.getString(R.string.urlisprivate));
                    alertDialog6.setButton(DialogInterface.BUTTON_POSITIVE, this.fragment.getString(R.string.logininsta), new DownloadDialogClickListener(this.fragment, 9));
                    alertDialog6.setButton(DialogInterface.BUTTON_NEGATIVE, this.fragment.getString(R.string.cancel), new DialogActionListener(21));
                    alertDialog6.show();
                }
                return;
        }
    }
}
