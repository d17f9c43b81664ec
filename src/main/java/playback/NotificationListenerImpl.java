/*
 * Ties AudioPlayerService's foreground state to the player notification. An ongoing notification
 * promotes the service to the foreground, a non-ongoing one takes it out while the notification
 * stays, and cancelling the notification stops the service.
 */
package playback;

import android.app.Notification;

import com.fenbenix.mehndidesigns.videoplayer.videoService.AudioPlayerService;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/** Keeps AudioPlayerService in the foreground while its player notification is ongoing. */
public final class NotificationListenerImpl implements PlayerNotificationManager.NotificationListener {
    public final AudioPlayerService service;

    public NotificationListenerImpl(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        if (ongoing) {
            service.startForeground(notificationId, notification);
        } else {
            // false keeps the notification shown after the service leaves the foreground.
            service.stopForeground(false);
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        service.stopSelf();
    }
}
