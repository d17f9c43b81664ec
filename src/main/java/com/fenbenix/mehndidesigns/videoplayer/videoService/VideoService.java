/*
 * Controls background media playback: onCreate sets up a media session, a notification channel,
 * the audio manager and a noisy-audio receiver, and onDestroy tears them down. Each start command
 * may put the service in the foreground with a media-style notification built from
 * Appcontroller.helper's current item, then hands an action string to the shared playback
 * controller. Notification buttons send PendingIntents back to this service, so their actions come
 * back in through onStartCommand. Audio focus changes pause, duck or resume that same controller.
 */
package com.fenbenix.mehndidesigns.videoplayer.videoService;

import mediastyle.MediaStyleCompat;

import app.work.model.MediaSessionParams;
import app.work.model.ExecutorHolder;

import app.dispatch.BecomingNoisyReceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaSessionCallback;
import android.util.Log;

import androidx.room.AppSettings;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.google.android.exoplayer2.Player;

import media.VideoItem;

import playback.VideoServiceBinder;

import receiver.MediaButtonReceiver;

import notification.ChannelHelper;
import notification.NotificationBuilder;

public class VideoService extends Service implements AudioManager.OnAudioFocusChangeListener {
    public ExecutorHolder mediaSession;
    public ChannelHelper channelHelper;
    public AudioManager audioManager;
    /**
     * Set only when a transient focus loss pauses running playback; a focus gain resumes only if
     * it is set, and both gain and permanent loss clear it.
     */
    public boolean resumeOnFocusGain = false;
    public final IntentFilter noisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * Registered in onCreate and unregistered in onDestroy with this same instance, for
     * ACTION_AUDIO_BECOMING_NOISY broadcasts.
     */
    public final BecomingNoisyReceiver noisyReceiver = new BecomingNoisyReceiver(VideoService.this, 4);
    public final int notificationId = 101;
    /**
     * Zero means no notification has been built yet; the first build stores the current time and
     * later rebuilds reuse it, so the timestamp never moves.
     */
    public long notificationStartTime = 0;
    /**
     * All command intents use request code 0 and only the immutability flag that Android 12+
     * requires. Their actions differ, so each PendingIntent stays distinct.
     */
    public final PendingIntent buildCommandIntent(String action) {

        ComponentName componentName = new ComponentName(this, VideoService.class);
        // The explicit component sends the intent to this service, where onStartCommand reads the
        // action as the command.
        Intent intent = new Intent(action);
        intent.setComponent(componentName);
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns null when there is no current item, and onStartCommand depends on that to skip going
     * foreground.
     */
    public final Notification buildNotification() {

        VideoItem currentValue = Appcontroller.helper.currentItem;
        if (currentValue == null) {
            Log.d("TAG", "buildNotification: ");
            return null;
        }
        int playPauseIcon;

        // The icon shows the state at build time, so the notification must be rebuilt after play
        // or pause to change it.
        if (Appcontroller.helper.playbackController.isPlaying()) {
            playPauseIcon = R.drawable.ic_pause_white;
        } else {
            playPauseIcon = R.drawable.ic_play_white;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, PlayVideoActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (notificationStartTime == 0) {
            notificationStartTime = System.currentTimeMillis();
        }
        // Channel "id" matches the one onCreate creates on Android 8 and later.
        NotificationBuilder builder = new NotificationBuilder(this, "id");
        builder.notification.icon = R.drawable.ic_stat_name;
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_music_icon));
        builder.contentIntent = pendingIntent;
        builder.setContentTitle(currentValue.title);
        builder.setContentText(currentValue.path);
        builder.notification.when = notificationStartTime;
        // Actions are indexed in the order they are added: previous 0, play/pause 1, next 2, close
        // 3.
        builder.addAction(R.drawable.ic_skip_previous_white,"", buildCommandIntent("com.fenbenix.mehndidesigns.videoplayer.previous"));
        builder.addAction(playPauseIcon,"", buildCommandIntent("com.fenbenix.mehndidesigns.videoplayer.togglepause"));
        builder.addAction(R.drawable.ic_skip_next_white,"", buildCommandIntent("com.fenbenix.mehndidesigns.videoplayer.next"));
        builder.addAction(R.drawable.ic_btn_delete,"", buildCommandIntent("com.fenbenix.mehndidesigns.videoplayer.close"));
        builder.showWhen = false;
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        MediaStyleCompat mediaStyle = new MediaStyleCompat();
        // The token ties the media style to the session built in onCreate, so this works only
        // after onCreate has run.
        mediaStyle.sessionToken = ((MediaSessionCompat) mediaSession.impl).getSessionToken();
        // Using the indices above, the compact view shows play/pause (1), next (2), close (3),
        // then previous (0).
        mediaStyle.compactViewActions = new int[]{1, 2, 3, 0};
        builder.setStyle(mediaStyle);
        return builder.build();
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // LOSS_TRANSIENT_CAN_DUCK ducks the volume to 0.2. LOSS_TRANSIENT pauses and marks
        // playback for resume. LOSS abandons focus and pauses with no resume. GAIN resumes
        // playback or restores full volume.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                    // Other focus values, such as transient gains, fall through and do nothing.
                    if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        // Playback resumes only if a transient loss paused it; if it is already
                        // playing, full volume comes back after any ducking.
                        if (resumeOnFocusGain && !Appcontroller.helper.playbackController.isPlaying()) {
                            Appcontroller.helper.playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayerplay");
                        } else if (Appcontroller.helper.playbackController.isPlaying()) {
                            Player player = Appcontroller.helper.playbackController.player;
                            if (player != null) {
                                player.setVolume(1.0f);
                            }
                        }
                        resumeOnFocusGain = false;
                    }
                } else {
                    // On a permanent loss focus is given up and the resume flag is cleared, so no
                    // later gain restarts playback on its own.
                    audioManager.abandonAudioFocus(this);
                    resumeOnFocusGain = false;
                    Appcontroller.helper.playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayerpause");
                }
            } else if (Appcontroller.helper.playbackController.isPlaying()) {
                resumeOnFocusGain = true;
                Appcontroller.helper.playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayerpause");
            }
        } else {
            Player player = Appcontroller.helper.playbackController.player;
            if (player != null) {
                player.setVolume(0.2f);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ComponentName componentName = new ComponentName(getApplicationContext(), MediaButtonReceiver.class);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setComponent(componentName);
        // Media button broadcasts go to MediaButtonReceiver, and the session below registers this
        // intent as its media button receiver.
        PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        mediaSession = new ExecutorHolder(this, (MediaSessionParams) null);
        mediaSession.setCallback(new MediaSessionCallback(this, 1), null);
        ((MediaSessionCompat) mediaSession.impl).setActive();
        ((MediaSessionCompat) mediaSession.impl).setMediaButtonReceiver(broadcast);
        channelHelper = new ChannelHelper(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Notification channels exist only from Android 8, so older versions skip creating "id".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("id", "Music Player Background Service", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableVibration(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }
        registerReceiver(noisyReceiver, noisyIntentFilter);
        Log.d("VLC/Util/BitmapUtil", "onCreate: ");
    }

    @Override
    public final void onDestroy() {
        ((MediaSessionCompat) mediaSession.impl).release();
        unregisterReceiver(noisyReceiver);
        // The shared reference is cleared so other code stops reaching this destroyed service.
        Appcontroller.helper.videoService = null;
        stopForeground(true);
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
        Log.d("VLC/Util/BitmapUtil", "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String command;
        Log.d("VLC/Util/BitmapUtil", "onStartCommand: ");
        Log.d("VLC/Util/BitmapUtil", "openBackgroundMode: ");
        // buildNotification runs twice: once to check for a current item, then again for the
        // notification that is actually posted.
        if (buildNotification() != null) {
            AppSettings.getInstance(this).getClass();
            // The service goes foreground only when AppSettings.isBackgroundAudioEnabled() returns
            // true; otherwise it stays a plain started service.
            if (AppSettings.isBackgroundAudioEnabled()) {
                startForeground(notificationId, buildNotification());
            }
        }
        String action = intent.getAction();
        // A Bluetooth start carries the real command in its "command" extra, while any other start
        // uses its action as the command.
        if (action != null && action.equals("com.fenbenix.mehndidesigns.videoplayer.video_service_blutooth") && intent.getExtras() != null) {
            command = intent.getExtras().getString("command");
        } else {
            command = action;
        }
        // command is null when the intent has no action, or when the "command" extra is absent.
        Appcontroller.helper.playbackController.handleAction(command);
        // With START_NOT_STICKY, a service the system has killed is not recreated until another
        // start is sent.
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return new VideoServiceBinder(VideoService.this);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind when clients bind again after all of them
        // have unbound.
        return true;
    }
}
