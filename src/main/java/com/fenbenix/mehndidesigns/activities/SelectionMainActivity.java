/*
 * Sets up the two start buttons, then, unless the stored inappads value is "ppp", asks the
 * AppLovin MAX loader for a native ad, giving its listener the container to fill.
 */
package com.fenbenix.mehndidesigns.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.fenbenix.mehndidesigns.R;

/** The home selection: one button opens the downloader home, the other the video player; a native ad below. */
public class SelectionMainActivity extends AppCompatActivity {
    public static String nativeAdUnitId = "native-unit";

    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_main);
        findViewById(R.id.btn_downloader).setOnClickListener(new StartActivityClickListener(this, 0));
        findViewById(R.id.btn_video_player).setOnClickListener(new StartActivityClickListener(this, 1));

        // The "nnn" default means a missing value also loads the ad; only exactly "ppp" skips it,
        // and nativeAdLoader then stays null.
        if (!getSharedPreferences("whatsapp_pref", 0).getString("inappads", "nnn").equals("ppp")) {
            RelativeLayout adContainer = findViewById(R.id.native_ad_container);
            nativeAdLoader = new MaxNativeAdLoader(nativeAdUnitId, this);
            nativeAdLoader.setNativeAdListener(new NativeAdListener(this, adContainer));
            nativeAdLoader.loadAd();
        }
    }

    @Override
    public void onDestroy() {
        // The loader is null when the ad was skipped and nativeAd stays null until an ad is
        // assigned, so if either is missing there is nothing to destroy.
        if (nativeAd != null && nativeAdLoader != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        super.onDestroy();
    }
}
