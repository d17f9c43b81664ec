// Stand-in for ExoPlayer 2's NotificationUtil: creates a notification channel.
package com.google.android.exoplayer2.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class NotificationUtil {
    private NotificationUtil() {
    }

    /** createNotificationChannel (API 26+). */
    public static void createNotificationChannel(Context context, String id, int nameResourceId, int descriptionResourceId, int importance) {
        if (Util.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = new NotificationChannel(id, context.getString(nameResourceId), importance);
        if (descriptionResourceId != 0) channel.setDescription(context.getString(descriptionResourceId));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }
}
