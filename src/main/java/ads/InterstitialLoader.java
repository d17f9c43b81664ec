package ads;

import android.app.Activity;

import androidx.activity.PostedAction;

/** Preloads the interstitial ad for an activity; the loaded ad is kept in Appcontroller.interstitialAd. */
public final class InterstitialLoader {
    public final Activity activity;

    public InterstitialLoader(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        activity.runOnUiThread(new PostedAction(this, 15));
    }
}
