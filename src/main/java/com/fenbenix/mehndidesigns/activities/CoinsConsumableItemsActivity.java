package com.fenbenix.mehndidesigns.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.extraFeatures.EarningAppWebviewActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.work.model.ExecutorHolder;

/**
 * Earn coins by watching an ad: a watched interstitial gives 5 coins, a watched video ad 15; after
 * an ad both buttons wait out a cooldown, counted down on the buttons (AdCountdownTimer 0). With no
 * ad loaded nothing is given. The last button opens the earning app's page.
 */
public class CoinsConsumableItemsActivity extends AppCompatActivity {
    public static final long COOLDOWN_MILLIS = 60L * 60L * 1000L;

    public Button interstitialButton;
    public Button videoButton;
    public TextView coinsText;
    public ExecutorHolder coinStore;
    public AdCountdownTimer cooldown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_consumable_items);
        coinStore = new ExecutorHolder(this, 19);
        // The ad the buttons show is loaded ahead (PostedAction 15).
        new ads.InterstitialLoader(this).load();
        coinsText = findViewById(R.id.txt_coins);
        interstitialButton = findViewById(R.id.btn_watch_interstitial);
        videoButton = findViewById(R.id.btn_watch_video);
        interstitialButton.setOnClickListener(v -> showAdForCoins(5));
        videoButton.setOnClickListener(v -> showAdForCoins(15));
        findViewById(R.id.btn_earning_app).setOnClickListener(v -> startActivity(new Intent(this, EarningAppWebviewActivity.class)));
        showCoins();
        long remaining = preferences().getLong("coins_ad_next", 0L) - System.currentTimeMillis();
        if (remaining > 0) {
            startCooldown(remaining);
        }
    }

    public SharedPreferences preferences() {
        return getSharedPreferences("whatsapp_pref", 0);
    }

    public void showCoins() {
        coinsText.setText(getString(R.string.available_coins_00) + coinStore.getCoins());
    }

    /** Shows the loaded ad; once it was watched the coins are added and the cooldown starts. */
    public void showAdForCoins(int coins) {
        InterstitialAd ad = Appcontroller.interstitialAd;
        if (ad == null) {
            com.bumptech.glide.AppUtils.showToast(this, getString(R.string.no_ad_now));
            return;
        }
        Appcontroller.interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                coinStore.setCoins(coinStore.getCoins() + coins);
                showCoins();
                preferences().edit().putLong("coins_ad_next", System.currentTimeMillis() + COOLDOWN_MILLIS).apply();
                startCooldown(COOLDOWN_MILLIS);
            }
        });
        ad.show(this);
    }

    public void startCooldown(long millis) {
        interstitialButton.setEnabled(false);
        videoButton.setEnabled(false);
        cooldown = new AdCountdownTimer(this, millis, 0);
        cooldown.start();
    }

    @Override
    public void onDestroy() {
        if (cooldown != null) {
            cooldown.cancel();
        }
        super.onDestroy();
    }
}
