/*
 * Builds the folder list screen. The view is inflated, its RecyclerView gets a linear layout
 * manager and a MediaListAdapter, and the refresh spinner is switched on. Pull to refresh goes to
 * a TaskDispatcher built on this fragment. A PostedAction for the fragment is posted to run one
 * second after the view is created.
 */
package app.video.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.customizeUI.WrapContentLinearLayoutManager;

import zaltaro.MediaListAdapter;

import app.webview.compat.TaskDispatcher;

public class FolderListFragment extends BaseListFragment {
    public static final int INITIAL_STATE= 0;
    /**
     * Set in onCreateView; null before the view exists.
     */
    public RecyclerView recyclerView;
    public MediaListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_list, container, false);
        recyclerView  = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
        adapter = new MediaListAdapter(getActivity(), 1);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new TaskDispatcher(this, 12));

        // The refreshing check keeps setRefreshing(true) from being called when the spinner
        // already shows.
        if (!refreshLayout.refreshing){
            refreshLayout.setRefreshing(true);
        }

        // The no-argument Handler uses the calling thread's looper, which is the main thread here,
        // so the action runs there after 1000 ms.
        new Handler().postDelayed(new androidx.activity.PostedAction(this, 19), 1000);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
