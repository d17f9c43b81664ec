/*
 * Turns youtube-dl progress callbacks for one download into an ongoing, low-priority notification
 * with a cancel action. Every onProgressUpdate rebuilds the whole notification from the worker and
 * from the task id, name and temp file given at construction. It posts the result under an id
 * derived from the worker's id, so each update replaces the last one instead of stacking.
 */
package com.fenbenix.mehndidesigns.utils.work;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.fenbenix.mehndidesigns.R;
import com.yausername.youtubedl_android.DownloadProgressCallback;

import java.io.File;

import kotlin.text.StringHelpers;

import compat.BigTextStyle;
import compat.NotificationBuilder;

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
        // Serves as both the notification id and the PendingIntent request code, so all updates
        // for one worker share one notification and one pending-intent slot.
        int hashCode = worker.getId().hashCode();

        // Truncates the float, so 42.7 becomes 42; -1 is handled below as an unknown amount.
        int percent = (int) progress;
        String tmpPath = this.tmpFile.toString();
        // Strip the temporary file path from the output line
        String text = StringHelpers.replace(line, tmpPath, "");

        Intent cancelIntent = new Intent(worker.getApplicationContext(), CancelReceiver.class).putExtra("taskId", taskId).putExtra("notificationId", hashCode);
        // The extras carry taskId and the notification id to CancelReceiver. FLAG_ONE_SHOT lets
        // this broadcast be sent only once.
        PendingIntent broadcast = PendingIntent.getBroadcast(worker.getApplicationContext(), hashCode, cancelIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(worker.getApplicationContext(), com.bumptech.glide.AppUtils.downloadChannelId);
        builder.priority = Notification.PRIORITY_LOW;
        builder.notification.icon = R.drawable.ic_download_yellow;
        builder.setContentTitle(name);

        BigTextStyle style = new BigTextStyle(0);
        style.bigText = NotificationBuilder.limitCharSequenceLength(text);
        builder.setStyle(style);

        builder.setSound(null);

        // ONLY_ALERT_ONCE stops frequent updates from alerting again, and keeping AUTO_CANCEL off
        // leaves the notification in place when tapped.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);

        // A percent of -1 makes the bar indeterminate; any other value is drawn against a maximum
        // of 100.
        boolean indeterminate = percent == -1;
        builder.progressMax = 100;
        builder.progress = percent;
        builder.progressIndeterminate = indeterminate;
        builder.addAction(R.drawable.ic_close_24dp, worker.getApplicationContext().getString(R.string.cancel), broadcast);

        Notification notification = builder.build();
        NotificationManager notificationManager = worker.notificationManager;
        // Without a notification manager on the worker, the update is silently dropped.
        if (notificationManager != null) {
            notificationManager.notify(hashCode, notification);

        }

    }
}
