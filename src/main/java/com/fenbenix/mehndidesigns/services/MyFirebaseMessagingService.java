/*
 * Firebase calls onMessageReceived off the main thread for each push. A "rateus" data message is
 * handed to the main looper. Any other message goes to showNotification, with the title and body
 * taken from the notification payload when there is one and from the data keys otherwise.
 */
package com.fenbenix.mehndidesigns.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.SplashScreen;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Push messages: one whose data "type" is "rateus" shows the "rate us" overlay (PostedTask case 16);
 * any other becomes a notification that opens the app.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Creating a channel that already exists under this id does not add a second one, so
     * showNotification creates it every time.
     */
    public static final String CHANNEL_ID = "messages";
    public static WindowManager.LayoutParams overlayParams;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if ("rateus".equals(message.getData().get("type"))) {
            // A Handler on the main looper moves the task from Firebase's worker thread onto the
            // UI thread.
            new Handler(Looper.getMainLooper()).post(new androidx.activity.PostedTask(this, 16));
            return;
        }
        String title = message.getNotification() != null ? message.getNotification().getTitle() : message.getData().get("title");
        String body = message.getNotification() != null ? message.getNotification().getBody() : message.getData().get("body");
        // Example: a data-only message with title "Hi" and no body shows "Hi" over an empty text,
        // and with neither key the app name becomes the title.
        showNotification(title == null ? getString(R.string.app_name) : title, body == null ? "" : body);
    }

    public void showNotification(String title, String body) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, SplashScreen.class), PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title).setContentText(body)
                .setContentIntent(open).setAutoCancel(true);
        // Taking the time modulo Integer.MAX_VALUE keeps the id within int range, so later
        // notifications usually get new ids instead of replacing earlier ones.
        manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
    }
}
