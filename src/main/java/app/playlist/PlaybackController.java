/*
 * Drives video playback through one ExoPlayer and routes named actions (next, previous, toggle
 * pause, close, pause, play) to it. Navigation reads the playlist and current item from
 * Appcontroller.helper, so the static index helpers depend entirely on that shared state.
 * playCurrentItem re-prepares the player only when the loaded item's path does not contain the
 * current item's path. Audio focus callbacks and player events both re-enter handleAction, and
 * each non-null action except close then reposts the service's foreground notification. Play and
 * pause transitions are reported to a PlayStateHolder.
 */
package app.playlist;

import app.dispatch.BecomingNoisyReceiver;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.room.AppSettings;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.videoService.VideoService;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import notification.ChannelHelper;
import playstate.PlayStateHolder;

public final class PlaybackController implements AudioManager.OnAudioFocusChangeListener {

    public final Context context;
    /**
     * Records the item the player was last prepared with, so playCurrentItem can avoid preparing
     * the same media twice.
     */
    public media.VideoItem loadedItem = new media.VideoItem();

    public ExoPlayer player;

    public final AudioManager audioManager;
    public final PlayStateHolder playState = new PlayStateHolder();
    /**
     * Set only when a transient focus loss pauses a playing video, so that regaining focus resumes
     * it. Cleared on gain and on permanent loss.
     */
    public boolean resumeOnFocus = false;

    public DefaultDataSourceFactory dataSourceFactory;

    /**
     * The player starts with playWhenReady true, so media set later plays as soon as it is
     * prepared. The receiver listens for ACTION_AUDIO_BECOMING_NOISY, the broadcast sent when
     * audio output is about to switch to the device speaker.
     */
    public PlaybackController(Context context) {
        BecomingNoisyReceiver becomingNoisyReceiver = new BecomingNoisyReceiver(this, 3);
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        this.context = context;
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));
        player = new ExoPlayer.Builder(context).build();
        player.setPlayWhenReady(true);
        player.addListener(new PlayerListener(this));
        AppSettings.getInstance(context);
        new ChannelHelper(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        context.registerReceiver(becomingNoisyReceiver, filter);
    }

    /**
     * Wraps to 0 past the end. With 3 items and the current one at index 2, 2+1=3 is not below 3,
     * so the result is 0. An empty playlist gives -1+1=0.
     */
    public static int nextIndex() {
        int index = currentIndex() + 1;
        return !(index >= Appcontroller.helper.playlist.size()) ? index : 0;
    }

    /**
     * Returns null for an empty playlist. Otherwise it returns the item at nextIndex, which wraps,
     * so the last item is followed by the first.
     */
    public static media.VideoItem nextItem() {
        media.VideoItem item;
        if (Appcontroller.helper.playlist.size() == 0 || nextIndex() <= -1 ) {
            item = null;
        } else if (nextIndex() >= Appcontroller.helper.playlist.size()) {
            item = null;
        } else {
            item = Appcontroller.helper.playlist.get(nextIndex());
        }
        return item;
    }

    /**
     * Linear scan comparing each item's path with the current item's path, where the last match
     * wins: paths [a, b, a] with current a give 2. If nothing matches the result is 0, so
     * navigation continues from the first item. The result is -1 only for an empty playlist.
     */
    public static int currentIndex() {
        int index;
        if (Appcontroller.helper.playlist.size() == 0) index =-1;
         else {
            index = 0;
            for (int i = 0; i < Appcontroller.helper.playlist.size(); i++) {
                if (Appcontroller.helper.currentItem.path.equals(Appcontroller.helper.playlist.get(i).path)) index = i;
            }
            }
        return index;
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        if (this.player == null) return;
        this.player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Does nothing unless music audio focus is granted. On a new item it builds a progressive
     * source through dataSourceFactory, prepares the player and asks it to play. The holder is
     * told playing or paused from isPlaying, read immediately after prepare.
     */
    public final void playCurrentItem(boolean checkOverlay) {
        if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return;
        // "77777777777" stands in for the path when no item is selected
        media.VideoItem currentItem = Appcontroller.helper.currentItem;
        // This is a substring test, not equality: when the loaded path contains the current path,
        // the player keeps its media and only the overlay check below runs.
        if (!this.loadedItem.path.contains(currentItem != null ? currentItem.path : "77777777777")) {
            this.loadedItem = currentItem != null ? currentItem : new media.VideoItem();
            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            media.VideoItem item = Appcontroller.helper.currentItem;
            Uri uri = Uri.parse(item != null ? item.path : "77777777777");
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.uri = uri;
            ProgressiveMediaSource mediaSource = factory.createMediaSource(builder.build());
            player.setMediaSource(mediaSource);
            player.prepare();
            setPlayWhenReady(true);
            if (isPlaying()) {
                playState.onPlaying(true);
            } else {
                playState.onPaused(true);
            }
        }
        if (checkOverlay) {
            Settings.canDrawOverlays(context);
        }
    }

    /**
     * A null action is ignored. Next and previous move Appcontroller.helper.currentItem and then
     * call playCurrentItem(false), which also requests focus. Toggle pauses when playing and
     * otherwise resumes only if focus is granted.
     */
    public final void handleAction(String action) {
        if (action != null) {
            if (action.equals("com.fenbenix.mehndidesigns.videoplayer.next")) {
                if (nextItem() != null) {
                    Appcontroller.helper.currentItem = nextItem();
                    playCurrentItem(false);
                }
            } else if (action.equals("com.fenbenix.mehndidesigns.videoplayer.previous")) {
                media.VideoItem item;
                // Wraps backwards: with 4 items and the current at 0, the index becomes 3. For an
                // empty playlist, -1-1 becomes size-1 = -1, so no item is chosen and nothing
                // changes.
                int index = currentIndex() - 1;
                if (index < 0) {
                    index = Appcontroller.helper.playlist.size() - 1;
                }
                if (Appcontroller.helper.playlist.size() != 0 && index != -1)
                    item = Appcontroller.helper.playlist.get(index);
                else
                    item = null;
                if (item != null) {
                    Appcontroller.helper.currentItem = item;
                    playCurrentItem(false);
                }
            } else if (action.equals("com.fenbenix.mehndidesigns.videoplayer.togglepause")) {
                if (isPlaying()) setPlayWhenReady(false);
                else {
                    if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        setPlayWhenReady(true);
                    }
                }
            } else if (action.equals("com.fenbenix.mehndidesigns.videoplayer.close")) {
                // Close removes the notification and pauses, then returns so the shared
                // notification step below does not post it again.
                VideoService videoService = Appcontroller.helper.videoService;
                if (videoService != null && videoService.channelHelper != null) {
                    videoService.stopForeground(true);
                    videoService.channelHelper.notificationManager.cancel(null, videoService.notificationId);
                }
                setPlayWhenReady(false);
                return;
            } else if (action.equals("com.fenbenix.mehndidesigns.videoplayerpause")) {
                setPlayWhenReady(false);
                playState.onPaused(false);
            } else if (action.equals("com.fenbenix.mehndidesigns.videoplayerplay")) {
                if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    setPlayWhenReady(true);
                }
                playState.onPlaying(false);
            }
            // Reposts the foreground notification so it reflects the new item or play state.
            // buildNotification is called once to test for null and again to get the notification
            // that is posted.
            VideoService videoService2 = Appcontroller.helper.videoService;
            if (videoService2 != null && videoService2.buildNotification() != null) {
                videoService2.startForeground(videoService2.notificationId, videoService2.buildNotification());
            }
        }
    }

    /**
     * Background mode shows the current item in the VideoService notification; turning it off (the
     * player screen opens) removes that notification.
     */
    public final void setBackgroundMode(boolean on) {
        VideoService videoService = Appcontroller.helper.videoService;
        if (videoService == null || videoService.channelHelper == null) return;
        if (!on) {
            videoService.stopForeground(true);
            videoService.channelHelper.notificationManager.cancel(null, videoService.notificationId);
        } else if (videoService.buildNotification() != null) {
            videoService.startForeground(videoService.notificationId, videoService.buildNotification());
        }
    }

    /**
     * False when there is no player. Otherwise ExoPlayer.isPlaying, which is true only while media
     * is actually advancing, not merely when playWhenReady is set.
     */
    public final boolean isPlaying() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer == null) {
            return false;
        }
        return exoPlayer.isPlaying();
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // Resumes through the play action only if a transient loss had paused playback. If it
            // is already playing, volume goes back to full after ducking.
            case AudioManager.AUDIOFOCUS_GAIN:
                if (resumeOnFocus && !isPlaying()) {
                    handleAction("com.fenbenix.mehndidesigns.videoplayerplay");
                } else if (isPlaying() && player != null) {
                    player.setVolume(1.0f);
                }
                resumeOnFocus = false;
                break;
            // Permanent loss gives up focus and pauses with no resume flag, so focus regained
            // later does not restart playback.
            case AudioManager.AUDIOFOCUS_LOSS:
                audioManager.abandonAudioFocus(this);
                resumeOnFocus = false;
                handleAction("com.fenbenix.mehndidesigns.videoplayerpause");
                break;
            // Marks resume only when something was playing, so a video the user had paused stays
            // paused after the interruption.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isPlaying()) {
                    resumeOnFocus = true;
                    handleAction("com.fenbenix.mehndidesigns.videoplayerpause");
                    return;
                }
                return;
            // Ducks to 20% volume. The gain branch restores 1.0 while playing.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (player != null)
                    player.setVolume(0.2f);
                return;
            default:
        }
    }


}
