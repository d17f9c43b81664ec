/*
 * A WorkManager worker that runs youtube-dl synchronously for the chosen format into a cache
 * folder for this task. It then moves the file to the public Downloads folder and has the media
 * scanner index it. The taskId names the cache folder and is also the process id passed to
 * execute, so the process can be stopped by that id. Success and any exception both end in the
 * finally block, which cancels the notification and removes the temporary file and folder.
 */
package com.fenbenix.mehndidesigns.utils.work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.yausername.youtubedl_android.YoutubeDL;
import com.yausername.youtubedl_android.YoutubeDLRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads one video format through youtube-dl. Input: url, name, formatId, acodec, vcodec,
 * taskId (the process id CancelReceiver stops) and ext. Progress shows in a notification
 * (ProgressNotifier); the finished file goes to the public Downloads folder.
 */
public class DownloadWorker extends Worker {
    public NotificationManager notificationManager;

    public DownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Data input = getInputData();
        String url = input.getString("url");
        String taskId = input.getString("taskId");
        String name = input.getString("name");
        String formatId = input.getString("formatId");
        String ext = input.getString("ext");
        Context context = getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = com.bumptech.glide.AppUtils.downloadChannelId;
        // Notification channels exist only from API 26, and creating a channel whose id already
        // exists adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        // A title may hold characters that a file name can't.
        String fileName = name.replaceAll("[\\\\/:*?\"<>|]", "_") + "." + ext;
        // One folder per taskId keeps two downloads with the same title from writing to the same
        // temporary path.
        File tmpDir = new File(context.getCacheDir(), "downloads/" + taskId);
        tmpDir.mkdirs();
        File tmpFile = new File(tmpDir, fileName);
        YoutubeDLRequest request = new YoutubeDLRequest(com.fenbenix.mehndidesigns.utils.ServerAddress.of(url));
        // A format without sound gets the best audio merged in.
        request.addOption("-f", "none".equals(input.getString("acodec")) ? formatId + "+bestaudio" : formatId);
        request.addOption("-o", tmpFile.getAbsolutePath());
        try {
            // execute blocks until youtube-dl finishes and throws when it fails, so the move below
            // runs only for a finished download.
            YoutubeDL.getInstance().execute(request, taskId, new ProgressNotifier(this, taskId, name, tmpFile));
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            downloads.mkdirs();
            File target = new File(downloads, fileName);
            move(tmpFile, target);
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            return Result.success();
        } catch (Exception e) {
            Log.e("DownloadWorker", "download of " + url + " failed", e);
            return Result.failure();
        } finally {
            // Runs after both success and failure. After a successful rename tmpFile no longer
            // exists, so its delete just returns false. File.delete removes tmpDir only when it is
            // empty.
            notificationManager.cancel(getId().hashCode());
            tmpFile.delete();
            tmpDir.delete();
        }
    }

    public static void move(File from, File to) throws IOException {
        // renameTo fails when the two paths are on different file systems, as the app cache and
        // the public Downloads folder can be. In that case the file is copied in 32 KiB chunks,
        // and the source is left for the caller to delete.
        if (from.renameTo(to)) {
            return;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[32768];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
