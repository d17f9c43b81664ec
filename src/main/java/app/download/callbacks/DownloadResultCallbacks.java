/*
 * Groups three callbacks for one DownloadFragmentHost: an activity result that posts gallery UI
 * work when it is OK, a pull-to-refresh that reloads items from an empty list, and a playback
 * result that opens the given path.
 */
package app.download.callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import media.MediaOpener;
import playback.PlaybackListener;
import refresh.RefreshListener;

public final class DownloadResultCallbacks implements ActivityResultCallback, RefreshListener, PlaybackListener {
    public DownloadResultCallbacks(DownloadFragmentHost owner) {
        this.owner = owner;
    }

    public final DownloadFragmentHost owner;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        DownloadFragmentHost downloadFragmentHost = this.owner;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // Only RESULT_OK posts GalleryUiRunnable 1 to the UI thread; a canceled or other
            // result does nothing.
            downloadFragmentHost.requireActivity().runOnUiThread(new GalleryUiRunnable(downloadFragmentHost, 1));
        }
    }

    @Override // refresh.RefreshListener
    public final void onRefresh() {
        DownloadFragmentHost host = this.owner;
        // A new empty list replaces the old one before loadItems, so reloaded entries are not
        // appended to stale ones; the spinner stops as soon as loadItems returns.
        host.items = new ArrayList<>();
        host.loadItems();
        ((SwipeRefreshLayout) host.binding.swipeRefresh).setRefreshing(false);
    }

    @Override // playback.PlaybackListener
    public final void onResult(String path) {
        DownloadFragmentHost host = this.owner;
        if (path == null) {
            // A null path posts GalleryUiRunnable 4 to the UI thread, while a non-null path is
            // opened directly on the calling thread.
            host.requireActivity().runOnUiThread(new GalleryUiRunnable(host, 4));
        } else {
            MediaOpener.open(host.requireActivity(), path, "v");
        }
    }
}
