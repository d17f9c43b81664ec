/*
 * Holds at most one loaded app-open ad and shows it over the splash activity when the observed
 * lifecycle reaches ON_START. onStart calls showAdIfAvailable. If an ad is held and none is on
 * screen, that method attaches an AppOpenContentCallback and shows the ad; otherwise it falls back
 * to fetchAd. fetchAd starts an asynchronous load only when no ad is held, and passes this manager
 * to an AppOpenLoadCallback. The static isShowingAd and adUnitId are shared by every instance.
 */
package com.fenbenix.mehndidesigns.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenbenix.mehndidesigns.activities.SplashScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import support.AppOpenContentCallback;
import support.AppOpenLoadCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Activity that serves both as the context for loading and as the host the ad is shown on.
     */
    public final SplashScreen splashScreen;
    public static boolean isShowingAd = false;
    public static boolean adsEnabled = false;
    /**
     * Starts as the splash screen's unit id. fetchAd overwrites it with whatever unit it receives,
     * so the fallback in showAdIfAvailable reuses the last unit passed in.
     */
    public static String adUnitId = SplashScreen.appOpenAdUnitId;
    public AppOpenLoadCallback loadCallback;
    /**
     * Both fetchAd and showAdIfAvailable treat a non-null value as an unused ad that is ready to
     * show.
     */
    public AppOpenAd appOpenAd = null;

    public AppOpenManager(SplashScreen activity) {
        splashScreen = activity;
    }

    /**
     * It Shows the ad if one isn't already showing.
     */
    public final void showAdIfAvailable() {
        // A second show is not started while one is flagged as on screen. With no ad held, the
        // else branch requests one instead.
        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenContentCallback fullScreenContentCallback =
                    new AppOpenContentCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(splashScreen);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            fetchAd(adUnitId);
        }
    }

    /**
     * Fetch ad
     */
    public final void fetchAd(String unit) {
        adUnitId = unit;
        // The flag is cleared before the early return, so every call resets it even when no load
        // starts.
        isShowingAd = false;
        if (appOpenAd != null) {
            // Have unused ad, no need to fetch another.
            return;
        }

        loadCallback =
                new AppOpenLoadCallback(this
                );
        AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous; its outcome reaches loadCallback, not this method.
        AppOpenAd.load(
                splashScreen, adUnitId, request,
                1, loadCallback);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            SharedPreferences pref;
            pref = activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
            String key = "inappads";
            String in_app_powner = pref.getString(key, "nnn");

        } catch (Exception ignored) {
        }
    }

    /**
     * Every ON_START either shows the held ad or asks for a new one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
