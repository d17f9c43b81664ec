package dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh listener of the video list. */
public interface VideoListRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
