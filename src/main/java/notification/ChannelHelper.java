package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Holds the notification manager of the playback notification and makes sure its channel "id"
 * exists.
 */
public final class ChannelHelper {
    public final NotificationManager notificationManager;

    public ChannelHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel("id") == null) {
            notificationManager.createNotificationChannel(new NotificationChannel("id", "Music Player Background Service", NotificationManager.IMPORTANCE_LOW));
        }
    }
}
