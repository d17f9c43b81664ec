package com.fenbenix.mehndidesigns.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.utils.AppOpenManager;
import com.fenbenix.mehndidesigns.utils.ServerAddress;
import com.github.javiersantos.piracychecker.PiracyChecker;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.work.model.OutcomeJsonHolder;
import network.ApiCall;
import network.ApiRequest;

/**
 * The launcher. It asks the admin panel for the app's config (stored by ApiResponseCallback, which
 * then calls continueLaunch to fetch the app-open ad), and a countdown (AdCountdownTimer) moves on
 * to the next screen when it ends, or shows the app-open ad once one has loaded.
 */
public class SplashScreen extends AppCompatActivity {
    public static String appOpenAdUnitId = "app-open-unit";
    public static String interstitialUnitId = "interstitial-unit";
    /** Address of the admin-panel config API. */
    public static String adminPanelUrl = "https://adminpanel.example/api/app_config.php";
    /** How long the splash waits before moving on. */
    public static long splashMillis = 4000L;
    /** Key in "whatsapp_pref" set once the intro screen has been passed. */
    public static final String KEY_STARTED = "isgetstarted";

    public AppOpenManager appOpenManager;
    public CountDownTimer adCountdown;
    public AppUpdateManager appUpdateManager;
    public AppUpdateStateListener updateListener;
    public boolean nextScreenOpened = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appOpenManager = new AppOpenManager(this);

        updateListener = new AppUpdateStateListener(this);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(updateListener);
        new PiracyChecker(this).callback(new NoOpPiracyCheckerCallback()).start();

        // Reads the user agent; when that fails, a short SplashCountdownTimer opens the home screen.
        runOnUiThread(new androidx.activity.PostedTask(this, 10));

        new ApiCall(new ApiRequest(ServerAddress.of(adminPanelUrl))).enqueue(new ApiResponseCallback(this, 0));

        adCountdown = new AdCountdownTimer(new OutcomeJsonHolder(this), splashMillis, 1);
        adCountdown.start();
    }

    /** Goes on after the admin-panel config was stored: a user without premium gets the app-open ad fetched. */
    public static void continueLaunch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("whatsapp_pref", 0);
        if (!preferences.getString("inappads", "nnn").equals("ppp")) {
            ((SplashScreen) context).appOpenManager.fetchAd(appOpenAdUnitId);
        }
    }

    /** The intro screen the first time, the home selection afterwards; only once. */
    public void openNextScreen() {
        if (nextScreenOpened || isFinishing()) {
            return;
        }
        nextScreenOpened = true;
        boolean started = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean(KEY_STARTED, false);
        new SplashCountdownTimer(this, 100L, 100L, started ? 1 : 0).start();
    }

    @Override
    public void onDestroy() {
        if (adCountdown != null) {
            adCountdown.cancel();
        }
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(updateListener);
        }
        super.onDestroy();
    }
}
