/*
 * Handles a click on an alert dialog button for a DownloadMainFragment, choosing the action from
 * an index fixed at construction. Indices 0 to 2 forward the dialog and the pressed button to
 * static fragment methods. Every other index dismisses the dialog and starts the Instagram login
 * activity for a result with request code 200.
 */
package app.download.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.fenbenix.mehndidesigns.activities.InstagramLoginActivity;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public DownloadDialogClickListener(DownloadMainFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    public final int caseIndex;
    public final DownloadMainFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // caseIndex selects the fragment action; cases from 3 on open the Instagram login screen
        switch (this.caseIndex) {
            case 0:
                DownloadMainFragment.retryLink(this.fragment, dialogInterface, which);
                return;
            case 1:
                DownloadMainFragment.retryInstaMethod2(this.fragment, dialogInterface, which);
                return;
            case 2:
                DownloadMainFragment.abandonLink(this.fragment, dialogInterface, which);
                return;
            case 3:
                // Dismissing before launching keeps the dialog from staying open under the login
                // screen or after the user comes back.
                dialogInterface.dismiss();
                FragmentActivity hostActivity = this.fragment.myselectedActivity;
                // Starting from the fragment rather than the activity routes the result back to
                // the fragment's onActivityResult with request code 200; the host activity only
                // serves as the Intent's context.
                this.fragment.startActivityForResult(new Intent(hostActivity, InstagramLoginActivity.class), 200);
                return;
            case 4:
                dialogInterface.dismiss();
                FragmentActivity hostActivity2 = this.fragment.myselectedActivity;
                this.fragment.startActivityForResult(new Intent(hostActivity2, InstagramLoginActivity.class), 200);
                return;
            case 5:
                dialogInterface.dismiss();
                FragmentActivity hostActivity3 = this.fragment.myselectedActivity;
                this.fragment.startActivityForResult(new Intent(hostActivity3, InstagramLoginActivity.class), 200);
                return;
            case 6:
                dialogInterface.dismiss();
                FragmentActivity hostActivity4 = this.fragment.myselectedActivity;
                this.fragment.startActivityForResult(new Intent(hostActivity4, InstagramLoginActivity.class), 200);
                return;
            case 7:
                dialogInterface.dismiss();
                FragmentActivity hostActivity5 = this.fragment.myselectedActivity;
                this.fragment.startActivityForResult(new Intent(hostActivity5, InstagramLoginActivity.class), 200);
                return;
            case 8:
                dialogInterface.dismiss();
                FragmentActivity hostActivity6 = this.fragment.myselectedActivity;
                this.fragment.startActivityForResult(new Intent(hostActivity6, InstagramLoginActivity.class), 200);
                return;
            // Negative indices and any index above 8 also take the login path.
            default:
                dialogInterface.dismiss();
                FragmentActivity hostActivity7 = this.fragment.myselectedActivity;
                this.fragment.startActivityForResult(new Intent(hostActivity7, InstagramLoginActivity.class), 200);
                return;
        }
    }
}
