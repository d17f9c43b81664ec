package com.fenbenix.mehndidesigns.webservices;

import java.util.ArrayList;

import app.base.MessageTask;
import entries.VideoEntry;
import loaders.PageLoader;

/**
 * Result of a VideoLookupTask page load (kind 0: loader made before the fetch, 1: made after it):
 * the videos found go to the quality dialog; none, or a failure, shows message 25 or 26.
 */
public class LoaderCallback implements PageLoader.Callback {
    public final VideoLookupTask owner;
    public final int kind;

    public LoaderCallback(VideoLookupTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLoaded(ArrayList<VideoEntry> entries) {
        if (entries.isEmpty()) {
            DownloadVideosMain.resetState();
            DownloadVideosMain.activity.runOnUiThread(new MessageTask(25));
            return;
        }
        owner.showQualityDialog(entries);
    }

    @Override
    public void onFailed(Exception error) {
        error.printStackTrace();
        DownloadVideosMain.resetState();
        DownloadVideosMain.activity.runOnUiThread(new MessageTask(26));
    }
}
