/*
 * A Runnable that shows a long toast with the error_occ message on the SettingActivity given at
 * construction.
 */
package app.listeners;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.newUi.SettingActivity;
import com.bumptech.glide.AppUtils;

public final class ErrorToastRunnable implements Runnable {
    public final int type;
    public final SettingActivity activity;

    public ErrorToastRunnable(SettingActivity settingActivity, int type) {
        this.type = type;
        this.activity = settingActivity;
    }

    @Override
    public final void run() {
        // All three branches show the same long toast with the same string. The type code stored
        // by the constructor therefore does not change what the user sees, and any value,
        // including ones other than 0 and 1, behaves the same.
        switch (this.type) {
            case 0: {
                AppUtils.showLongToast(this.activity, this.activity.getString(R.string.error_occ));
                return;
            }
            case 1: {
                AppUtils.showLongToast(this.activity, this.activity.getString(R.string.error_occ));
                return;
            }
            default: {
                AppUtils.showLongToast(this.activity, this.activity.getString(R.string.error_occ));
                return;
            }
        }
    }
}
