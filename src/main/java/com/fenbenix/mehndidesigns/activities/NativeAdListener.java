/*
 * Puts each newly loaded native ad into a container on SelectionMainActivity and records the
 * current ad on the activity. Clicks and load failures are ignored, so after a failed load the
 * container keeps whatever it showed last.
 */
package com.fenbenix.mehndidesigns.activities;

import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdListener extends MaxNativeAdListener {
    public final SelectionMainActivity activity;
    public final RelativeLayout adContainer;

    public NativeAdListener(
            final SelectionMainActivity activity, final RelativeLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdClicked(final MaxAd maxAd) {
    }

    @Override
    public void onNativeAdLoadFailed(final String s, final MaxError maxError) {
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
        // The previous ad is destroyed through the activity's loader before the new one replaces
        // it, so only one loaded ad is held at a time.
        final MaxAd previousAd = this.activity.nativeAd;
        if (previousAd != null) {
            this.activity.nativeAdLoader.destroy(previousAd);
        }
        this.activity.nativeAd = maxAd;
        this.adContainer.removeAllViews();
        this.adContainer.addView(maxNativeAdView);
    }
}
