package app.download.callbacks;

import com.fenbenix.mehndidesigns.R;

/**
 * Runs on the UI thread for the videos tab: mode 1 (the player came back with RESULT_OK) reloads
 * the list, since the file may have changed; mode 4 (a row's file is gone) says so.
 */
public final class GalleryUiRunnable implements Runnable {
    public final DownloadFragmentHost host;
    public final int mode;

    public GalleryUiRunnable(DownloadFragmentHost host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (!host.isAdded()) {
            return;
        }
        if (mode == 1) {
            host.callbacks.onRefresh();
        } else {
            com.bumptech.glide.AppUtils.showToast(host.requireActivity(), host.getString(R.string.file_del));
        }
    }
}
