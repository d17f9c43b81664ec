/*
 * Built by VideoLookupTask mode 0 with the same ordered models that label the dialog's items, so
 * the clicked index selects its model directly.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.content.DialogInterface;

import com.fenbenix.mehndidesigns.models.dlapismodels.VideoModel;

import java.util.ArrayList;

import downloads.FileDownloader;

/** Item of the Dailymotion quality dialog: saves the chosen quality's video and closes the dialogs. */
public class QualitySelectListener implements DialogInterface.OnClickListener {
    public final VideoLookupTask owner;
    public final ArrayList<VideoModel> models;

    public QualitySelectListener(VideoLookupTask owner, ArrayList<VideoModel> models) {
        this.owner = owner;
        this.models = models;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The owner's owner is mode 0's DownloadLauncher, and the time-based name gives each save
        // its own file.
        FileDownloader.download(((DownloadLauncher) owner.owner).context, models.get(which).getUrl(), "Dailymotion_" + System.currentTimeMillis(), ".mp4");
        dialog.dismiss();
        DownloadVideosMain.handleDialogResult();
    }
}
