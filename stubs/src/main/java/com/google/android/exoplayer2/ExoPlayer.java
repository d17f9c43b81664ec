// Stand-in for ExoPlayer 2's ExoPlayer: a playlist player over android.media.MediaPlayer that keeps the items, current
// index, position, play state, repeat/shuffle mode and speed, and tells its listeners of each change.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class ExoPlayer extends BasePlayer {
    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Can be called more than once here, and each call makes a new player. ExoPlayer's Builder
         * throws on a second build().
         */
        public ExoPlayer build() {
            return new ExoPlayer(context);
        }
    }

    private final Context context;
    private final Handler handler;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayList<MediaItem> items = new ArrayList<>();
    /** Play order of the item indices when shuffling. */
    private final ArrayList<Integer> shuffleOrder = new ArrayList<>();
    private String userAgent;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private int index = C.INDEX_UNSET;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean reportedPlaying;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private SeekParameters seekParameters = SeekParameters.EXACT;
    private float volume = 1f;
    private long pendingPositionMs;
    private SurfaceHolder surfaceHolder;
    private ExoPlaybackException playerError;

    ExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    private void send(Consumer<Listener> event) {
        for (Listener l : listeners) event.accept(l);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** setMediaSource: replaces the playlist; a prepared player starts loading its first item. */
    public void setMediaSource(MediaSource mediaSource) {
        items.clear();
        items.addAll(mediaSource.getMediaItems());
        userAgent = mediaSource.getUserAgent();
        reshuffle();
        releaseMediaPlayer();
        index = items.isEmpty() ? C.INDEX_UNSET : 0;
        pendingPositionMs = 0;
        // Listener calls here pass the reason before the item, the reverse of ExoPlayer's
        // onMediaItemTransition(mediaItem, reason).
        send(l -> l.onMediaItemTransition(MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, getCurrentMediaItem()));
        if (state != STATE_IDLE) load();
    }

    public void prepare() {
        if (state != STATE_IDLE) return;
        playerError = null;
        if (items.isEmpty()) setState(STATE_ENDED);
        else load();
    }

    public void prepare(MediaSource mediaSource) {
        setMediaSource(mediaSource);
        prepare();
    }

    private void load() {
        releaseMediaPlayer();
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        setState(STATE_BUFFERING);
        mp.setOnPreparedListener(p -> onPrepared(mp));
        mp.setOnCompletionListener(p -> { if (p == mediaPlayer) onItemEnded(); });
        mp.setOnSeekCompleteListener(p -> { if (p == mediaPlayer) send(Listener::onSeekProcessed); });
        mp.setOnVideoSizeChangedListener((p, w, h) -> { if (p == mediaPlayer) send(l -> l.onVideoSizeChanged(new VideoSize(w, h))); });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == mediaPlayer) fail(new IOException("MediaPlayer error what=" + what + " extra=" + extra));
            return true;
        });
        try {
            Uri uri = items.get(index).uri;
            String scheme = uri.getScheme();
            if (userAgent != null && ("http".equals(scheme) || "https".equals(scheme))) {
                mp.setDataSource(context, uri, Collections.singletonMap("User-Agent", userAgent));
            } else {
                mp.setDataSource(context, uri);
            }
            if (surfaceHolder != null) mp.setDisplay(surfaceHolder);
            mp.setVolume(volume, volume);
            mp.prepareAsync();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        prepared = true;
        if (pendingPositionMs > 0) seekMediaPlayer(pendingPositionMs);
        pendingPositionMs = 0;
        setState(STATE_READY);
        applyPlayWhenReady();
    }

    /** The player stops at once; the error reaches the listeners on a later turn of the looper, as from the player's own thread. */
    private void fail(Exception cause) {
        ExoPlaybackException error = new ExoPlaybackException("Source error", cause);
        playerError = error;
        releaseMediaPlayer();
        state = STATE_IDLE;
        handler.post(() -> {
            if (playerError != error) return;
            send(l -> l.onPlaybackStateChanged(STATE_IDLE));
            updateIsPlaying();
            send(l -> l.onPlayerError(error));
        });
    }

    private void onItemEnded() {
        if (repeatMode == REPEAT_MODE_ONE) {
            seekMediaPlayer(0);
            mediaPlayer.start();
            send(l -> l.onMediaItemTransition(MEDIA_ITEM_TRANSITION_REASON_REPEAT, getCurrentMediaItem()));
            return;
        }
        int next = nextIndex(repeatMode == REPEAT_MODE_ALL);
        if (next != C.INDEX_UNSET) {
            moveTo(next);
        } else {
            pendingPositionMs = getDuration();
            setState(STATE_ENDED);
        }
    }

    private void moveTo(int newIndex) {
        index = newIndex;
        pendingPositionMs = 0;
        releaseMediaPlayer();
        send(l -> l.onMediaItemTransition(MEDIA_ITEM_TRANSITION_REASON_AUTO, getCurrentMediaItem()));
        if (state != STATE_IDLE) load();
    }

    private void reshuffle() {
        shuffleOrder.clear();
        for (int i = 0; i < items.size(); i++) shuffleOrder.add(i);
        Collections.shuffle(shuffleOrder);
    }

    /** The next item in play order; wraps to the first only when wrap is set. */
    private int nextIndex(boolean wrap) {
        if (items.isEmpty()) return C.INDEX_UNSET;
        int pos = (shuffleModeEnabled ? shuffleOrder.indexOf(index) : index) + 1;
        if (pos >= items.size()) {
            if (!wrap) return C.INDEX_UNSET;
            pos = 0;
        }
        return shuffleModeEnabled ? shuffleOrder.get(pos) : pos;
    }

    private void setState(int newState) {
        if (newState != state) {
            state = newState;
            send(l -> l.onPlaybackStateChanged(newState));
        }
        updateIsPlaying();
    }

    private void updateIsPlaying() {
        boolean playing = isPlaying();
        if (playing != reportedPlaying) {
            reportedPlaying = playing;
            send(l -> l.onIsPlayingChanged(playing));
        }
    }

    private void applyPlayWhenReady() {
        if (!prepared || mediaPlayer == null) return;
        if (playWhenReady && state == STATE_READY) {
            mediaPlayer.start();
            applySpeed();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        updateIsPlaying();
    }

    private void applySpeed() {
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) return;
        try {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(playbackParameters.speed));
        } catch (RuntimeException ignored) {
            // the platform player can't change speed in this state; the speed is applied at the next start
        }
    }

    private void seekMediaPlayer(long positionMs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) mediaPlayer.seekTo(positionMs, seekParameters.seekMode);
        else mediaPlayer.seekTo((int) positionMs);
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer mp = mediaPlayer;
            mediaPlayer = null;
            mp.release();
        }
        prepared = false;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Listeners get no onPlayWhenReadyChanged here, which ExoPlayer sends on each change.
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        applyPlayWhenReady();
        updateIsPlaying();
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY && playerError == null;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void seekTo(long positionMs) {
        if (index == C.INDEX_UNSET) return;
        long target = Math.max(0, positionMs);
        if (prepared) {
            seekMediaPlayer(target);
            // A seek out of ENDED goes straight to READY here, with no BUFFERING step of the kind
            // ExoPlayer goes through while it loads the new position.
            if (state == STATE_ENDED) {
                setState(STATE_READY);
                applyPlayWhenReady();
            }
        } else {
            pendingPositionMs = target;
        }
    }

    public void setSeekParameters(SeekParameters seekParameters) {
        this.seekParameters = seekParameters != null ? seekParameters : SeekParameters.EXACT;
    }

    @Override
    public long getCurrentPosition() {
        return prepared && mediaPlayer != null ? mediaPlayer.getCurrentPosition() : pendingPositionMs;
    }

    @Override
    public long getDuration() {
        if (!prepared || mediaPlayer == null) return C.TIME_UNSET;
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? C.TIME_UNSET : duration;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        // An empty playlist gives C.INDEX_UNSET (-1) here, where ExoPlayer gives the prospective
        // index, 0 by default.
        return index;
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return index == C.INDEX_UNSET ? null : items.get(index);
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        // Listeners get no onVolumeChanged here, unlike ExoPlayer.
        if (mediaPlayer != null) mediaPlayer.setVolume(this.volume, this.volume);
    }

    public boolean getShuffleModeEnabled() {
        return shuffleModeEnabled;
    }

    public void setShuffleModeEnabled(boolean enabled) {
        if (enabled == shuffleModeEnabled) return;
        // Listeners get no onShuffleModeEnabledChanged here, unlike ExoPlayer.
        shuffleModeEnabled = enabled;
        if (enabled) reshuffle();
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        if (repeatMode == this.repeatMode) return;
        // Listeners get no onRepeatModeChanged here, unlike ExoPlayer.
        this.repeatMode = repeatMode;
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        // Listeners get no onPlaybackParametersChanged here. Only the speed is passed to the
        // platform player, and only while it plays, whereas ExoPlayer applies new parameters at
        // once, paused or not.
        playbackParameters = parameters != null ? parameters : PlaybackParameters.DEFAULT;
        applySpeed();
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setDisplay(holder);
            } catch (RuntimeException ignored) {
                // the surface is gone already
            }
        }
    }

    @Override
    public void release() {
        releaseMediaPlayer();
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        reportedPlaying = false;
    }
}
