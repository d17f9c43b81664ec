/*
 * Shows a video list. When hosted by MainActivity or FolderDetailActivity, it picks a grid or
 * linear layout from the stored TOGGLE_ALBUM_GRID preference and the screen orientation. The
 * source of the list depends on the host. MainActivity scans through the ExecutorHolder with a
 * VideoListCallback that fills videos, AppState and the adapter, while FolderDetailActivity shows
 * the items of AppState's selected folder at once. Playing a video starts PlayVideoActivity
 * through playerLauncher, whose result also goes to a VideoListCallback. loadVideos and refresh
 * read executor, refreshLayout and adapter, so onCreateView must have run before either is called.
 */
package app.video.ui;

import app.work.model.ExecutorHolder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.AppSettings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.playlist.AppState;
import app.video.list.VideoAdapter;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.activity.FolderDetailActivity;
import com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.fenbenix.mehndidesigns.videoplayer.activity.SearchActivity;
import com.fenbenix.mehndidesigns.videoplayer.customizeUI.WrapContentGridLayoutManager;
import com.fenbenix.mehndidesigns.videoplayer.customizeUI.WrapContentLinearLayoutManager;
import com.fenbenix.mehndidesigns.videoplayer.videoService.VideoService;

import java.util.ArrayList;

public class VideoListFragment extends BaseListFragment implements listeners.VideoActionListener {
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    /**
     * Starts empty and is replaced by the scan result or by the selected folder's items.
     */
    public ArrayList videos = new ArrayList();
    public ExecutorHolder executor;
    public SwipeRefreshLayout refreshLayout;


    /**
     * A field initializer registers before the fragment is created, as registerForActivityResult
     * requires; registering later in the lifecycle throws.
     */
    public final ActivityResultLauncher playerLauncher = registerForActivityResult(new contracts.StartForResult(), new VideoListCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refresh_layout);

        // Read once per view creation. Only portrait and landscape set a layout manager, and hosts
        // other than the two activities below get none here.
        int orientation = getResources().getConfiguration().orientation;
        if (getActivity() instanceof MainActivity || getActivity() instanceof FolderDetailActivity) {
            // The host re-lays this list when the screen rotates.
            ((app.base.BaseActivity) getActivity()).videoListFragment = this;

            AppSettings.getInstance(getActivity());
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            // Unset, the grid preference starts as false (the linear list); a stored value is kept.
            // apply() updates the in-memory preferences at once, so the reads below see it even
            // before the write reaches disk.
            if (!AppSettings.preferences.contains("TOGGLE_ALBUM_GRID")) {
                editor.putBoolean("TOGGLE_ALBUM_GRID", false);
            }
            editor.apply();
            // Example: stored true gives a 4-column grid in landscape and a 2-column grid in
            // portrait, while stored false gives a linear list in both. The true default of
            // getBoolean is not reached, since the key was written above.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AppSettings.getInstance(getActivity());
                if (AppSettings.preferences.getBoolean("TOGGLE_ALBUM_GRID", true)) {
                    recyclerView.setLayoutManager(new WrapContentGridLayoutManager(4));
                } else {
                    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
                }
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                AppSettings.getInstance(getActivity());
                if (AppSettings.preferences.getBoolean("TOGGLE_ALBUM_GRID", true)) {
                    recyclerView.setLayoutManager(new WrapContentGridLayoutManager(2));
                } else {
                    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
                }
            }
        }


        adapter = new VideoAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        // A new ExecutorHolder is made on every view creation, and scans and refreshes use it.
        executor = new ExecutorHolder(getActivity(),21);

        // This VideoListCallback is a separate instance from the one given to playerLauncher; both
        // act on this fragment.
        refreshLayout.setOnRefreshListener(new VideoListCallback(this));
        // The spinner is switched on before loading. The MainActivity path leaves it on until the
        // callback, and the folder path turns it off at once.
        if (!refreshLayout.refreshing){
            refreshLayout.setRefreshing(true);
        }
        loadVideos();
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    public final void loadVideos(){
        if (getActivity() instanceof MainActivity) {
            executor.fetchVideos(new VideoListCallback(this));
        }else if(getActivity() instanceof FolderDetailActivity){
            if (refreshLayout.refreshing){
                refreshLayout.setRefreshing(false);
            }
            // videos becomes the selected folder's own items list, not a copy.
            videos = Appcontroller.helper.selectedFolder.items;
            adapter.updateItems(videos);
        }else if(getActivity() instanceof SearchActivity){

        }
    }

    /**
     * Loads the list again (a pull to refresh has finished scanning).
     */
    public final void refresh() {
        loadVideos();
    }

    /**
     * Launches the player through playerLauncher so its result returns to VideoListCallback.
     * Afterwards it stops VideoService when an audio player service exists.
     */
    @Override
    public final void playVideo(){
        Appcontroller.helper.playbackController.setBackgroundMode(false);
        Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
        playerLauncher.launch(intent);
        // launch returns at once, so the service is stopped while the player starts, not after it
        // closes. Only a non-null videoService triggers the stop, which goes through the helper's
        // context.
        AppState helper = Appcontroller.helper;
        if (helper.videoService != null){
            Context context = helper.context;
            context.stopService(new Intent(context, VideoService.class));
        }
    }

}
