package dialogs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull-to-refresh listener whose refresh reloads after a short delay. */
public interface DelayedRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    void scheduleDelayedRun();

    @Override
    default void onRefresh() {
        scheduleDelayedRun();
    }
}
