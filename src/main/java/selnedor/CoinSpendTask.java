package selnedor;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.fenbenix.mehndidesigns.R;

import app.work.model.ExecutorHolder;

/**
 * Removes the ads for coins: mode 0 spends 100 coins for 24 hours, mode 1 spends 200 for 48
 * hours. The coins are spent only when the balance covers them; the ad-free time is added to any
 * that is left, and then the "ads removed" dialog shows (PostedTask 13 or 14).
 */
public final class CoinSpendTask extends AsyncTask<Void, Void, Boolean> {
    public final ExtraFeaturesFragment fragment;
    public final int mode;
    public final ExecutorHolder coinStore;

    public CoinSpendTask(ExtraFeaturesFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
        this.coinStore = fragment.coinStore;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        int cost = mode == 0 ? 100 : 200;
        long hours = mode == 0 ? 24 : 48;
        synchronized (ExecutorHolder.class) {
            int coins = coinStore.getCoins();
            if (coins < cost) {
                return false;
            }
            coinStore.setCoins(coins - cost);
            long now = System.currentTimeMillis();
            coinStore.putLong("time", Math.max(now, coinStore.getLong("time", now)) + hours * 3600000L);
            coinStore.setPremium(1);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean spent) {
        if (!fragment.isAdded()) {
            return;
        }
        if (!spent) {
            com.bumptech.glide.AppUtils.showLongToast(fragment.requireActivity(), fragment.getString(R.string.notenoughtcoins));
            return;
        }
        // As at start-up for a running premium (Appcontroller): the ads are off.
        SharedPreferences prefs = fragment.requireActivity().getSharedPreferences("whatsapp_pref", 0);
        prefs.edit().putString("inappads", "ppp").apply();
        fragment.views.coinsText.setText(fragment.getString(R.string.available_coins_00) + coinStore.getCoins());
        ((android.view.View) fragment.views.removedAd24Button).setVisibility(android.view.View.GONE);
        ((android.view.View) fragment.views.removedAd48Button).setVisibility(android.view.View.GONE);
        fragment.requireActivity().runOnUiThread(new androidx.activity.PostedTask(this, mode == 0 ? 13 : 14));
    }
}
