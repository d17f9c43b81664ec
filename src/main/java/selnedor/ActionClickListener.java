/*
 * Handles a click on one of ExtraFeaturesFragment's actions, chosen by the actionType fixed at
 * construction. Types 0 to 3 each open one activity from the fragment's host. Type 4, and every
 * other value, runs a CoinSpendTask only after finding an active network and enough coins in the
 * fragment's coinStore, and shows a long toast otherwise.
 */
package selnedor;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.CoinsConsumableItemsActivity;
import com.fenbenix.mehndidesigns.activities.InstagramBulkDownloaderSearch;
import com.fenbenix.mehndidesigns.activities.InstagramFollowersList;
import com.fenbenix.mehndidesigns.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final ExtraFeaturesFragment fragment;

    public ActionClickListener(ExtraFeaturesFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 4 needs 100 coins, and every value outside 0 to 4 falls to the default branch,
        // which needs 200.
        switch (this.actionType) {
            case 0:
                FragmentActivity activity = this.fragment.requireActivity();
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // a click that arrives after detach fails here instead of starting the activity.
                this.fragment.startActivity(new Intent(activity, MainActivityLivewallpaper.class));
                return;
            case 1:
                FragmentActivity activity2 = this.fragment.requireActivity();
                this.fragment.startActivity(new Intent(activity2, InstagramFollowersList.class));
                return;
            case 2:
                FragmentActivity activity3 = this.fragment.requireActivity();
                this.fragment.startActivity(new Intent(activity3, InstagramBulkDownloaderSearch.class));
                return;
            case 3:
                FragmentActivity activity4 = this.fragment.requireActivity();
                this.fragment.startActivity(new Intent(activity4, CoinsConsumableItemsActivity.class));
                return;
            case 4:
                int i5 = ExtraFeaturesFragment.START_INDEX;
                // getActiveNetworkInfo returns null when there is no active default network, and
                // that null test is the only network check made.
                ConnectivityManager connectivityManager = (ConnectivityManager) this.fragment.requireActivity().getSystemService("connectivity");
                if (connectivityManager.getActiveNetworkInfo() != null) {
                    // The threshold is inclusive, so a balance of exactly 100 passes. No coins are
                    // subtracted in this method.
                    if (this.fragment.coinStore.getCoins() >= 100) {
                        this.fragment.requireActivity();
                        // CoinSpendTask gets mode 0 here and mode 1 in the default branch, which
                        // pairs each mode with its coin threshold.
                        new CoinSpendTask(this.fragment, 0).execute(new Void[0]);
                    } else {
                        com.bumptech.glide.AppUtils.showLongToast(this.fragment.requireActivity(), this.fragment.getString(R.string.notenoughtcoins));
                    }
                } else {
                    com.bumptech.glide.AppUtils.showLongToast(this.fragment.requireActivity(), this.fragment.getString(R.string.checkinternet));
                }
                return;
            // An unknown actionType such as 7 is not ignored: it behaves like the 200-coin action.
            default:
                int i6 = ExtraFeaturesFragment.START_INDEX;
                ConnectivityManager connectivityManager2 = (ConnectivityManager) this.fragment.requireActivity().getSystemService("connectivity");
                if (connectivityManager2.getActiveNetworkInfo() != null) {
                    if (this.fragment.coinStore.getCoins() >= 200) {
                        this.fragment.requireActivity();
                        new CoinSpendTask(this.fragment, 1).execute(new Void[0]);
                    } else {
                        com.bumptech.glide.AppUtils.showLongToast(this.fragment.requireActivity(), this.fragment.getString(R.string.notenoughtcoins));
                    }
                } else {
                    com.bumptech.glide.AppUtils.showLongToast(this.fragment.requireActivity(), this.fragment.getString(R.string.checkinternet));
                }
                return;
        }
    }
}
