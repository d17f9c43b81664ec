/*
 * Reads the taskId and notificationId extras, stops the youtube-dl process started under that id
 * and cancels the notification.
 */
package com.fenbenix.mehndidesigns.utils.work;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yausername.youtubedl_android.YoutubeDL;

/** The "Cancel" action of a download notification: stops that download and removes its notification. */
public class CancelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a taskId only the notification is cancelled. A missing notificationId falls back
        // to 0.
        String taskId = intent.getStringExtra("taskId");
        int notificationId = intent.getIntExtra("notificationId", 0);
        if (taskId != null) {
            YoutubeDL.getInstance().destroyProcessById(taskId);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
