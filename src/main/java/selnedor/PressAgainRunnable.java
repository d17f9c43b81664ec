/*
 * Action 0 shows a long toast with the pressagain string on the activity; any other action sets
 * the activity's backPressedOnce flag back to false.
 */
package selnedor;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.extraFeatures.EarningAppWebviewActivity;

public final class PressAgainRunnable implements Runnable {
    public final int action;
    public final EarningAppWebviewActivity activity;

    public PressAgainRunnable(EarningAppWebviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                com.bumptech.glide.AppUtils.showLongToast(this.activity, this.activity.getString(R.string.pressagain));
                return;
            default:
                // Any nonzero action, not only 1, takes this branch.
                this.activity.backPressedOnce = false;
                return;
        }
    }
}
