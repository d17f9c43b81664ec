package support;

import com.fenbenix.mehndidesigns.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows the app-open ad on screen: while shown no other is shown; once dismissed or failed the
 * ad is dropped and the splash screen goes on.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finished();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        finished();
    }

    public void finished() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.splashScreen.openNextScreen();
    }
}
