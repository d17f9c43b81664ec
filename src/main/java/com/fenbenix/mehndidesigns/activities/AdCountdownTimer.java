/*
 * Countdown timer with two behaviours chosen by mode. In mode 0 it shows the remaining time as
 * HH:MM:SS on the two reward buttons of a CoinsConsumableItemsActivity, and when time runs out it
 * restores their labels and enables them. In any other mode it reads the shared
 * AppOpenManager.adsEnabled flag on every tick for a splash screen. Once the flag is set, it shows
 * the app-open ad and cancels the splash screen's adCountdown. If the flag is still clear when
 * time runs out, it opens the next screen.
 */
package com.fenbenix.mehndidesigns.activities;

import android.os.CountDownTimer;
import android.util.Log;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.utils.AppOpenManager;

import app.work.model.OutcomeJsonHolder;

import java.util.concurrent.TimeUnit;

public final class AdCountdownTimer extends CountDownTimer {
    public final int mode;
    /**
     * Typed as Object because its class depends on mode: a CoinsConsumableItemsActivity for mode
     * 0, otherwise an OutcomeJsonHolder whose screen is a SplashScreen; a mismatch fails with
     * ClassCastException at the cast.
     */
    public final Object target;

    public AdCountdownTimer(Object target, long millisInFuture, int mode) {
        // Tick interval is fixed at 1000 ms, so onTick runs about once per second for either mode.
        super(millisInFuture, 1000);
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void onFinish() {
        int type = this.mode;
        Object target = this.target;

        switch (type) {
            case 0: {
                // Case for mode 0: Handle the CoinsConsumableItemsActivity reset
                CoinsConsumableItemsActivity activity = (CoinsConsumableItemsActivity) target;
                activity.interstitialButton.setText(activity.getString(R.string.watch_interstitial_ad_5_coins));
                activity.interstitialButton.setEnabled(true);

                activity.videoButton.setText(activity.getString(R.string.watch_video_ad_15_coins));
                activity.videoButton.setEnabled(true);
                break;
            }
            // When the flag is already set at finish time, this timer opens nothing itself.
            default: {
                // Case for other modes: open the next screen unless the ad flag is set
                if (!AppOpenManager.adsEnabled) {
                    ((SplashScreen) ((OutcomeJsonHolder) target).screen).openNextScreen();
                }
                break;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int type = this.mode;
        Object target = this.target;

        switch (type) {
            // Minutes and seconds are reduced by subtracting whole hours or whole minutes. For
            // example, 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds,
            // shown as 01:02:05.
            case 0: {
                // Handle countdown for case 0 (CoinsConsumableItemsActivity)

                Object[] timeParts = new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                };

// Time format: "HH:MM:SS"
                String formatted = String.format("%02d:%02d:%02d", timeParts);

                // Update UI for countdown
                CoinsConsumableItemsActivity activity = (CoinsConsumableItemsActivity) target;

                // Update button texts with the formatted time
                activity.interstitialButton.setText(formatted);
                activity.videoButton.setText(formatted);
                break;
            }
            // Because the flag is only read on ticks, the ad can start up to about one tick
            // interval after the flag turns on.
            default: {
                // Handle countdown for other modes
                if (AppOpenManager.adsEnabled) {
                    // showAdIfAvailable runs before the splash screen's adCountdown is cancelled;
                    // a cancelled CountDownTimer gets no further ticks and no onFinish.
                    OutcomeJsonHolder binding = (OutcomeJsonHolder) target;
                    // Show the ad and cancel the countdown
                    ((SplashScreen) binding.screen).appOpenManager.showAdIfAvailable();
                    ((SplashScreen) binding.screen).adCountdown.cancel();

                    // Log the event
                    Log.d("mmmm", "ads is show");
                }
                break;
            }
        }
    }


}
