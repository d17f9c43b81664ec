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
        int mode = this.mode;
        SplashScreen screen = this.screen;

        switch (mode) {
            case 0:
                screen.startActivity(new Intent(screen, GetStartedActivity.class));
                screen.finish();
                break;
            default:
                screen.startActivity(new Intent(screen, SelectionMainActivity.class));
                screen.finish();
                break;
        }
    }

    public SplashCountdownTimer(SplashScreen activity, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
        this.screen = activity;
    }

}
