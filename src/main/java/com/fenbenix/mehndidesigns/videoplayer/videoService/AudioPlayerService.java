/*
 * Plays the shared playlist as audio in a bound service. onCreate turns each playlist entry's path
 * into a progressive source inside one concatenating source, prepares an ExoPlayer on it so that
 * playback starts at once, and attaches a PlayerNotificationManager on its own low-importance
 * channel. Clients reach the service through the binder that onBind returns. onDestroy detaches
 * the notification manager before it releases the player, then nulls both references.
 */
package com.fenbenix.mehndidesigns.videoplayer.videoService;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.lifecycle.MutableLiveData;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import media.VideoItem;
import playback.NotificationDescriptionAdapter;
import playback.AudioPlayerBinder;
import playback.NotificationListenerImpl;

public final class AudioPlayerService extends Service{
    public ExoPlayer player;
    public PlayerNotificationManager notificationManager;
    public final MutableLiveData playbackStateData = new MutableLiveData();
    public final MutableLiveData currentItemData = new MutableLiveData();
    public final MutableLiveData errorData = new MutableLiveData();
    public final AudioPlayerBinder binder = new AudioPlayerBinder(AudioPlayerService.this);
    public NotificationListenerImpl notificationListener = new NotificationListenerImpl(AudioPlayerService.this);

    @Override
    public final void onCreate()
    {
        super.onCreate();
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        player = builder.build();

        // The user agent is built from the app name and sent with the requests these sources make.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, AudioPlayerService.this.getString(R.string.app_name)));

        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();

        // The playlist is read only once, here, so entries added later never reach the player; an
        // empty playlist prepares an empty source with nothing to play.
        for (int i = 0; i < Appcontroller.helper.playlist.size(); i++)
        {
            VideoItem mediaItem = Appcontroller.helper.playlist.get(i);
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            // Uri.parse does not check the path, so a bad path fails only when the player tries to
            // load it.
            mediaItemBuilder.uri = Uri.parse(mediaItem.path);
            ProgressiveMediaSource progressiveMediaSource = mediaSourceFactory.createMediaSource(mediaItemBuilder.build());
            // Append the source at the end of the playlist
            synchronized (concatenatingMediaSource)
            {
                // The index equals the current count, so with three entries the sources land at 0,
                // 1 and 2 and keep playlist order.
                concatenatingMediaSource.addMediaSource(concatenatingMediaSource.mediaSources.size(), progressiveMediaSource);
            }
        }

        if (player != null)
        {
            // Calling prepare and then setPlayWhenReady(true) starts playback as soon as the first
            // source buffers, with no client call.
            player.prepare(concatenatingMediaSource);
            player.setPlayWhenReady(true);
        }

        PlayerNotificationManager.Builder notificationBuilder = new PlayerNotificationManager.Builder(AudioPlayerService.this);
        notificationBuilder.mediaDescriptionAdapter = new NotificationDescriptionAdapter(AudioPlayerService.this, AudioPlayerService.this);
        notificationBuilder.notificationListener = notificationListener;
        // The channel is created before the manager posts on "playback_channel", so the
        // notification has a channel on Android 8 and later; IMPORTANCE_LOW keeps it silent.
        NotificationUtil.createNotificationChannel(AudioPlayerService.this, "playback_channel", R.string.playback_channel_name,
                R.string.playback_channel_description, NotificationManager.IMPORTANCE_LOW);
        // Notification id 1 names this playback notification, and the listener gets its posted and
        // cancelled events.
        notificationManager =
                new PlayerNotificationManager(
                        AudioPlayerService.this,
                        "playback_channel",
                        1,
                        notificationBuilder.mediaDescriptionAdapter, notificationBuilder.notificationListener,
                        R.drawable.exo_notification_small_icon,
                        R.drawable.exo_notification_play, R.drawable.exo_notification_pause,
                        R.drawable.exo_notification_stop,
                        R.drawable.exo_notification_rewind, R.drawable.exo_notification_fastforward,
                        R.drawable.exo_notification_previous,
                        R.drawable.exo_notification_next);

        // Once the player is attached, the manager builds and updates the notification from the
        // player's state.
        notificationManager.setPlayer(player);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onDestroy()
    {

        if (player != null)
        {

            PlayerNotificationManager notificationManager = this.notificationManager;
            if (notificationManager != null)
            {
                // The player is detached first, so the notification stops before the player it
                // reads from is released.
                notificationManager.setPlayer(null);
                this.notificationListener = null;
                this.notificationManager = null;
            }

            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent)
    {
        // Every client gets this same binder instance.
        return binder;
    }
}
