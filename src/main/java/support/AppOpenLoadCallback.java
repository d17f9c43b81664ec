/*
 * Stores a newly loaded app-open ad on the AppOpenManager, where AppOpenContentCallback clears it
 * after the ad is shown or fails to show.
 */
package support;

import android.util.Log;

import com.fenbenix.mehndidesigns.utils.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Keeps a loaded app-open ad in the manager and marks ads as available. */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Replaces any ad stored earlier.
        manager.appOpenAd = ad;
        // A static flag, so it applies app-wide and not just to this manager.
        AppOpenManager.adsEnabled = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Failure only logs, leaving appOpenAd and adsEnabled unchanged.
        Log.d("AppOpenManager", "App open ad failed to load: " + error);
    }
}
