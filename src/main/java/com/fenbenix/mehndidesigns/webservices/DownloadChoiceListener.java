/*
 * Dialog item listener that saves the URL at the picked position as an MP4 through
 * FileDownloader.saveVideo, using DownloadVideosMain.activity. The site index set at construction
 * picks the file name prefix, and the current time in milliseconds is appended so each save gets
 * its own name.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.content.DialogInterface;

import java.util.ArrayList;

import downloads.FileDownloader;

public final class DownloadChoiceListener implements DialogInterface.OnClickListener {
    public final int siteIndex;
    public final ArrayList urls;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes 0 and 1 have their own prefixes; every other value, negatives included, falls to
        // default.
        switch (siteIndex) {
            case 0:
                FileDownloader.saveVideo(DownloadVideosMain.activity, (String) urls.get(which), "Aparat_" + System.currentTimeMillis(), ".mp4");
                break;
            case 1:
                FileDownloader.saveVideo(DownloadVideosMain.activity, (String) urls.get(which), "IMDB_" + System.currentTimeMillis(), ".mp4");
                break;
            default:
                FileDownloader.saveVideo(DownloadVideosMain.activity, (String) urls.get(which), "Linkedin_" + System.currentTimeMillis(), ".mp4");
                break;
        }
    }

    public DownloadChoiceListener(int siteIndex, ArrayList urls) {
        this.siteIndex = siteIndex;
        this.urls = urls;
    }
}
