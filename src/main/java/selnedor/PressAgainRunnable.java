package selnedor;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.extraFeatures.EarningAppWebviewActivity;

/**
 * Action 0 shows the pressagain message. Any other action resets backPressedOnce to false on the
 * activity.
 */
public final class PressAgainRunnable implements Runnable {
    public final int action;
    public final EarningAppWebviewActivity activity;

    public PressAgainRunnable(EarningAppWebviewActivity earningAppWebviewActivity, int i) {
        this.action = i;
        this.activity = earningAppWebviewActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int i = EarningAppWebviewActivity.START_INDEX;
                EarningAppWebviewActivity earningAppWebviewActivity = this.activity;
                com.bumptech.glide.AppUtils.showLongToast(earningAppWebviewActivity, earningAppWebviewActivity.getString(R.string.pressagain));
                return;
            default:
                EarningAppWebviewActivity earningAppWebviewActivity2 = this.activity;
                earningAppWebviewActivity2.backPressedOnce = false;
                return;
        }
    }
}
