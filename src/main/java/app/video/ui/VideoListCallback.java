/*
 * Receives the callbacks of a VideoListFragment: the player's activity result, pull to refresh,
 * and the outcome of a video scan. A refresh asks the fragment's ExecutorHolder to fetch videos
 * and passes it a TaskDispatcher built on this callback. onVideosLoaded stops the spinner and
 * stores the list in the fragment and in the shared AppState, both flat and grouped by folder. It
 * then hands the list to the adapter and shuts down the executor's service. onError logs the
 * exception and stops the spinner.
 */
package app.video.ui;

import dialog.VideoListRefreshListener;

import app.work.model.ExecutorHolder;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity;

import app.folder.FolderInfo;
import app.playlist.AppState;
import app.webview.compat.TaskDispatcher;

import videos.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class VideoListCallback implements VideoListRefreshListener, videos.ResultCallback, ActivityResultCallback {
    /**
     * Every callback reads and updates this fragment's views, list, adapter and executor.
     */
    public final VideoListFragment fragment;

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult)result;
        // A result other than RESULT_OK leaves the audio player as it is.
        if (activityResult.resultCode == Activity.RESULT_OK){
            MainActivity.instance.setupAudioPlayer();
        }
    }

    public VideoListCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.executor.fetchVideos(new TaskDispatcher(this, 13));
    }


    @Override
    public final void onVideosLoaded(ArrayList list) {
        VideoListFragment fragment = this.fragment;
        // The spinner is stopped first, so a refresh ends even if the list turns out empty.
        if (fragment.refreshLayout.refreshing){
            fragment.refreshLayout.setRefreshing(false);
        }
        fragment.videos = list;
        AppState helper = Appcontroller.helper;
        ArrayList folderList = new ArrayList();
        // Groups videos by parent directory. Example: /m/a/1.mp4 and /m/a/2.mp4 give one
        // FolderInfo("a", "/m/a") holding both. A null or empty list leaves folders empty.
        if (!(list == null || list.size() <= 0)) {
            // found is reset before each folder search; 1 means a FolderInfo whose path equals
            // this parent already exists.
            int found = 0;
            for (int i = 0; i < list.size(); i++) {
                File file = new File(((VideoItem) list.get(i)).path);
                String parent = file.getParent();
                File parentFile = file.getParentFile();
                // A missing parent directory is labelled Unknown Folder, but it is still grouped
                // by its path string.
                String folderName = parentFile.exists() ? parentFile.getName() : "Unknown Folder";
                Iterator it = folderList.iterator();
                while (true) {
                    found = 0;
                    if (!it.hasNext()) {
                        break;
                    } else if (((FolderInfo) it.next()).path.equals(parent)) {
                        found = 1;
                        break;
                    }
                }
                // New folders are appended, so folders keep the order in which their first video
                // appears.
                if (found == 0) {
                    folderList.add(new FolderInfo(folderName, parent));
                }
                // Each video is added to the folder whose path is its parent, including a folder
                // just created.
                Iterator it2 = folderList.iterator();
                while (it2.hasNext()) {
                    FolderInfo folder = (FolderInfo) it2.next();
                    if (folder.path.equals(parent)) {
                        folder.items.add((VideoItem) list.get(i));
                    }
                }
            }
        }

        // folders receives the folder list and videoList receives the flat video list.
        helper.folders = folderList;
        Appcontroller.helper.videoList = fragment.videos;
        // The adapter shows the flat list, not the folders.
        fragment.adapter.updateItems(list);
        ExecutorHolder executor = fragment.executor;
        ExecutorService executorService = (ExecutorService)executor.service;
        // The service is shut down and cleared after each load; the null check skips this when it
        // is already cleared.
        if (executorService != null) {
            executorService.shutdown();
            executor.service = null;
        }
    }

    @Override
    public final void onError(NullPointerException nullPointerException) {
        nullPointerException.printStackTrace();
        if (fragment.refreshLayout.refreshing) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
