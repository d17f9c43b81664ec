package com.fenbenix.mehndidesigns.utils.work;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.fenbenix.mehndidesigns.R;
import com.yausername.youtubedl_android.DownloadProgressCallback;

import java.io.File;

import kotlin.text.StringHelpers;

import compat.NotificationBuilder;
import compat.BigTextStyle;

/**
 * Turns each download progress update into an ongoing notification with a cancel action.
 */
public final class ProgressNotifier implements DownloadProgressCallback {
    public final DownloadWorker worker;
    public final String taskId;
    public final String name;
    public final File tmpFile;

    public ProgressNotifier(DownloadWorker downloadWorker, String taskId, String name, File file) {
        this.worker = downloadWorker;
        this.taskId = taskId;
        this.name = name;
        this.tmpFile = file;

    }

    @Override
    public final void onProgressUpdate(float progress, long eta, String line) {
        DownloadWorker downloadWorker = this.worker;
        String taskId = this.taskId;

        // The worker id's hash is both the notification id and the extra sent to CancelReceiver.
        // Updates replace one notification, and cancel can find it.
        int hashCode = downloadWorker.getId().hashCode();
        String title = this.name;

        // Truncates toward zero, e.g. 42.9 gives 42; -1 stays -1 and marks unknown progress below.
        int percent = (int) progress;
        String tmpPath = this.tmpFile.toString();
        // Strip the temporary file path from the output line
        String text = StringHelpers.replace(line, tmpPath, "");

        Intent cancelIntent = new Intent(downloadWorker.getApplicationContext(), CancelReceiver.class).putExtra("taskId", taskId).putExtra("notificationId", hashCode);
        PendingIntent broadcast = PendingIntent.getBroadcast(downloadWorker.getApplicationContext(), hashCode, cancelIntent, 1140850688);
        NotificationBuilder builder = new NotificationBuilder(downloadWorker.getApplicationContext(), com.bumptech.glide.AppUtils.downloadChannelId);
        builder.priority = -1;
        builder.notification.icon = R.drawable.ic_download_yellow;
        builder.setContentTitle(title);

        BigTextStyle style = new BigTextStyle(0);
        style.bigText = NotificationBuilder.limitCharSequenceLength(text);
        builder.setStyle(style);

        builder.setSound(null);

        builder.setFlag(8, true);
        builder.setFlag(16, false);

        // Only exactly -1 is indeterminate; any other value is drawn against a maximum of 100.
        boolean indeterminate = percent == -1;
        builder.progressMax = 100;
        builder.progress = percent;
        builder.progressIndeterminate = indeterminate;
        builder.addAction(R.drawable.ic_close_24dp, downloadWorker.getApplicationContext().getString(R.string.cancel), broadcast);
        NotificationBuilder builder2 = builder;

        Notification notification = builder2.build();
        NotificationManager notificationManager = downloadWorker.notificationManager;
        // With no notification manager on the worker, the update is dropped.
        if (notificationManager != null) {
            notificationManager.notify(hashCode, notification);

        }

    }
}
