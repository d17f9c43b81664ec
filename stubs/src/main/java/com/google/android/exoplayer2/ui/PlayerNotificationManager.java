// Stand-in for ExoPlayer 2's PlayerNotificationManager: keeps a media notification for the player up to date
// (title, text, icon, previous/rewind/play-pause/fast-forward/next actions).
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.google.android.exoplayer2.Player;

public class PlayerNotificationManager {
    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        CharSequence getCurrentContentText(Player player);

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface NotificationListener {
        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {}

        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {}
    }

    /** Hands a large icon loaded later to the notification (only passed to the adapter). */
    public final class BitmapCallback {
    }

    public static class Builder {
        public final Context context;
        /** The description adapter. */
        public MediaDescriptionAdapter mediaDescriptionAdapter;
        /** The notification listener. */
        public NotificationListener notificationListener;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public static final String ACTION_PLAY = "com.google.android.exoplayer.play", ACTION_PAUSE = "com.google.android.exoplayer.pause",
            ACTION_PREVIOUS = "com.google.android.exoplayer.prev", ACTION_NEXT = "com.google.android.exoplayer.next",
            ACTION_REWIND = "com.google.android.exoplayer.rewind", ACTION_FAST_FORWARD = "com.google.android.exoplayer.ffwd";

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter adapter;
    private final NotificationListener listener;
    private final int smallIcon, playIcon, pauseIcon, rewindIcon, fastForwardIcon, previousIcon, nextIcon;
    private final NotificationManager notificationManager;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            update();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            update();
        }

        @Override
        public void onMediaItemTransition(int reason, com.google.android.exoplayer2.MediaItem mediaItem) {
            update();
        }
    };
    private Player player;
    private boolean started;

    public PlayerNotificationManager(Context context, String channelId, int notificationId, MediaDescriptionAdapter adapter,
                                     NotificationListener listener, int smallIconResourceId, int playActionIconResourceId,
                                     int pauseActionIconResourceId, int stopActionIconResourceId, int rewindActionIconResourceId,
                                     int fastForwardActionIconResourceId, int previousActionIconResourceId, int nextActionIconResourceId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = adapter;
        this.listener = listener;
        this.smallIcon = smallIconResourceId;
        this.playIcon = playActionIconResourceId;
        this.pauseIcon = pauseActionIconResourceId;
        this.rewindIcon = rewindActionIconResourceId;
        this.fastForwardIcon = fastForwardActionIconResourceId;
        this.previousIcon = previousActionIconResourceId;
        this.nextIcon = nextActionIconResourceId;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** setPlayer: follows the given player; null removes the notification. */
    public final void setPlayer(Player player) {
        // No thread or looper check here; ExoPlayer asserts the main thread and a player on the
        // main looper.
        if (this.player == player) return;
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        // The notification is rebuilt at once; ExoPlayer posts the update to a main-thread
        // handler.
        update();
    }

    private void update() {
        Player p = player;
        int state = p == null ? Player.STATE_IDLE : p.getPlaybackState();
        // STATE_ENDED cancels the notification here too; ExoPlayer keeps it unless the player is
        // idle or its timeline empty.
        if (p == null || state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
            if (started) {
                started = false;
                notificationManager.cancel(notificationId);
                if (listener != null) listener.onNotificationCancelled(notificationId, false);
            }
            return;
        }
        started = true;
        // Ongoing follows isPlaying here; ExoPlayer sets it while buffering or ready with
        // play-when-ready on, so buffering differs.
        boolean playing = p.isPlaying();
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(smallIcon)
                .setContentTitle(adapter.getCurrentContentTitle(p))
                .setContentText(adapter.getCurrentContentText(p))
                .setContentIntent(adapter.createCurrentContentIntent(p))
                .setOngoing(playing)
                .setShowWhen(false)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .addAction(action(previousIcon, "Previous", ACTION_PREVIOUS))
                .addAction(action(rewindIcon, "Rewind", ACTION_REWIND))
                .addAction(playing ? action(pauseIcon, "Pause", ACTION_PAUSE) : action(playIcon, "Play", ACTION_PLAY))
                .addAction(action(fastForwardIcon, "Fast forward", ACTION_FAST_FORWARD))
                .addAction(action(nextIcon, "Next", ACTION_NEXT))
                .setStyle(new Notification.MediaStyle().setShowActionsInCompactView(0, 2, 4));
        // This callback has no methods, so a bitmap loaded later never reaches the notification,
        // unlike ExoPlayer's onBitmap.
        Bitmap icon = adapter.getCurrentLargeIcon(p, new BitmapCallback());
        if (icon != null) builder.setLargeIcon(icon);
        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
        if (listener != null) listener.onNotificationPosted(notificationId, notification, playing);
    }

    private Notification.Action action(int icon, String title, String action) {
        // No receiver is registered for these actions here; ExoPlayer's manager registers one and
        // applies each to the player.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        PendingIntent pending = PendingIntent.getBroadcast(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Action.Builder(Icon.createWithResource(context, icon), title, pending).build();
    }
}
