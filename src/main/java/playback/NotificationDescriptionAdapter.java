/*
 * Feeds ExoPlayer's notification manager the title, text, tap intent and large icon for what is
 * playing. The current media item index is looked up in the shared playlist held by
 * Appcontroller.helper, so the player's items and that playlist must stay in the same order. An
 * index outside the playlist gives no item, and then the title falls back to the app name and the
 * text is left empty.
 */
package playback;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.fenbenix.mehndidesigns.videoplayer.videoService.AudioPlayerService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import media.VideoItem;

/** What AudioPlayerService's notification shows: the playlist entry the player is at. */
public final class NotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
    public final Context context;
    public final AudioPlayerService service;

    public NotificationDescriptionAdapter(Context context, AudioPlayerService service) {
        this.context = context;
        this.service = service;
    }

    /**
     * Range-checked, so e.g. index 3 with a three-entry playlist, or a negative index, gives null
     * instead of throwing.
     */
    public VideoItem item(Player player) {
        int index = player.getCurrentMediaItemIndex();
        return index >= 0 && index < Appcontroller.helper.playlist.size() ? Appcontroller.helper.playlist.get(index) : null;
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        VideoItem item = item(player);
        return item != null ? item.title : context.getString(R.string.app_name);
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for the player screen.
        // FLAG_IMMUTABLE is required on Android 12 and later.
        return PendingIntent.getActivity(context, 0, new Intent(context, PlayVideoActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public CharSequence getCurrentContentText(Player player) {
        VideoItem item = item(player);
        // The text line shows the item's file path.
        return item != null ? item.path : null;
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        // Returns the bundled icon synchronously, decoding it on each call, so nothing is
        // delivered through the callback.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_music_icon);
    }
}
