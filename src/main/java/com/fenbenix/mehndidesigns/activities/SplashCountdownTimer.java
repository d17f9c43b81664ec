/*
 * Splash delay timer that ignores ticks. When time runs out, it opens one of two activities and
 * finishes the splash screen so it is left behind.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.Intent;
import android.os.CountDownTimer;

public final class SplashCountdownTimer extends CountDownTimer {
    public final int mode;
    public final SplashScreen screen;

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // Mode 0 goes to GetStartedActivity; any other mode goes to SelectionMainActivity.
        switch (this.mode) {
            case 0:
                this.screen.startActivity(new Intent(this.screen, GetStartedActivity.class));
                // finish comes after startActivity, so the next screen is launched before the
                // splash is closed.
                this.screen.finish();
                break;
            default:
                this.screen.startActivity(new Intent(this.screen, SelectionMainActivity.class));
                this.screen.finish();
                break;
        }
    }

    public SplashCountdownTimer(SplashScreen activity, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
        this.screen = activity;
    }

}
