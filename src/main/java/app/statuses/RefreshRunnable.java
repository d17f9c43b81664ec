/*
 * Runs one UI step on a RecyclerFragment, chosen by the action fixed at construction. Action 0
 * shows the loading view. Action 1 stops the swipe-refresh spinner and then hands action 2 to the
 * UI thread. Any other value shows the refresh toast.
 */
package app.statuses;

import android.view.View;

import com.fenbenix.mehndidesigns.R;

public final class RefreshRunnable implements Runnable {
    public final int action;
    public final RecyclerFragment fragment;

    @Override
    public final void run() {
        int action = this.action;
        RecyclerFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.loadingView.setVisibility(View.VISIBLE);
                return;

            case 1:
                fragment.swipeRefreshLayout.setRefreshing(false);

                // runOnUiThread runs this at once if already on the UI thread, otherwise posts it
                // there.
                fragment.requireActivity().runOnUiThread(new RefreshRunnable(fragment, 2));
                return;

            default:
                com.bumptech.glide.AppUtils.showToast(fragment.requireActivity(), fragment.requireActivity().getString(R.string.refre));
                return;
        }
    }

    public RefreshRunnable(RecyclerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
