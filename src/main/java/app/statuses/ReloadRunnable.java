/*
 * Performs one step on a StatusesFragment, chosen by the action given at construction. Actions 0
 * and 1 both start a new StatusLoadTask for the fragment's activity. Action 2 stops the
 * swipe-refresh spinner and shows the refresh toast. Action 3 and any other value hide the loading
 * view.
 */
package app.statuses;

import android.view.View;

import com.fenbenix.mehndidesigns.R;

public final class ReloadRunnable implements Runnable {
    public final int action;
    public final  StatusesFragment owner;

    @Override
    public final void run() {
        int action = this.action;
        StatusesFragment owner = this.owner;
        switch (action) {
            case 0: {
                new  StatusLoadTask(owner, owner.requireActivity(), 1).execute(new Void[0]);
                return;
            }

            case 1: {
                new  StatusLoadTask(owner, owner.requireActivity(), 1).execute(new Void[0]);
                return;
            }

            case 2: {
                // An exception from stopping the spinner or showing the toast is printed and
                // swallowed, so this step does not throw. An example is getString failing on a
                // detached fragment.
                try {
                    owner.swipeRefreshLayout.setRefreshing(false);
                    com.bumptech.glide.AppUtils.showToast(owner.context, owner.getString(R.string.refre));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            case 3:
                owner.loadingView.setVisibility(View.GONE);
                return;

            default:
                owner.loadingView.setVisibility(View.GONE);
                return;
        }
    }

    public ReloadRunnable( StatusesFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
