/*
 * Runs the full-screen video player screen on top of the shared player held by
 * Appcontroller.helper, and keeps playback speed, brightness, volume and orientation in
 * AppSettings preferences. onCreate either builds a current item from the intent's URI or replays
 * the caller's current item, then attaches the shared player to the views and wires the controls;
 * the controls are wired only when that player exists. Touch gestures reach onScroll, which sorts
 * one drag into seeking, brightness or volume through gestureMode and the two accumulated scroll
 * distances that onDown resets. Leaving with back or stopping the activity either hands playback
 * to VideoService or pauses it, depending on the background-audio setting.
 */
package com.fenbenix.mehndidesigns.videoplayer.activity;

import display.BrightnessController;

import compat.ColorCompat;
import compat.FileUriHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.AppSettings;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.PlaybackControlClickListener;
import com.fenbenix.mehndidesigns.videoplayer.customizeUI.SpeedyLinearLayoutManager;
import com.fenbenix.mehndidesigns.videoplayer.videoService.VideoService;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.warkiz.widget.IndicatorSeekBar;

import zaltaro.MediaListAdapter;

import audio.VolumeHelper;
import app.base.BaseActivity;
import app.base.ControlVisibilityListener;
import app.base.GestureTouchHandler;
import app.base.MessageTask;
import app.base.PlayerClickListener;
import app.base.PlayerScrubListener;
import app.base.PlayerTouchListener;
import common.AppContextHolder;
import drawable.PlayStateHolder;
import app.webview.compat.TaskDispatcher;
import model.VideoItem;
import app.playlist.PlaybackController;
import preview.PreviewLoader;

import java.io.File;
import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;
import net.steamcrafted.materialiconlib.IconValue;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * The activity is the listener for both of its own detectors: onCreate passes this to the
 * ScaleGestureDetector and to the GestureDetectorCompat, so every scale and gesture callback below
 * runs on this instance.
 */
public class PlayVideoActivity extends BaseActivity implements ScaleGestureDetector.OnScaleGestureListener,
                                                               GestureDetector.OnGestureListener {

    public final MessageTask eventHandler = new MessageTask(0, this);

    public ExpandableLayout speedLayout;
    public RecyclerView playlistView;
    /**
     * Wall-clock time in milliseconds of the last tap or brightness/volume drag, written only
     * through updateLastInteraction.
     */
    public long lastInteractionTime;

    public AppSettings preferences;
    public Toolbar toolbar;
    public RelativeLayout allControlContainer;
    public PlayerView playerView;
    public PlayerControlView controlView;
    public BrightnessController brightnessController;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        preferences = AppSettings.getInstance(this);

        // Initialize AudioManager
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        // Initialize BrightnessController
        brightnessController = new BrightnessController(this);

        // A stored level of 0 or no stored level leaves the window brightness alone. Otherwise the
        // 0–100 level is mapped through the same curve the brightness gesture uses, for example 50
        // gives 50 × 0.00936 + 0.064 = 0.532, and 0.532² ≈ 0.283 is applied.
        if (AppSettings.preferences.getInt("key_brightness", 0) > 0) {
            brightnessController.brightnessLevel = AppSettings.preferences.getInt("key_brightness", 0);
            // Apply the saved brightness to the window
            double level = brightnessController.brightnessLevel * 0.00936 + 0.064;
            brightnessController.applyBrightness((float) (level * level), this);
        }


        // Starts in fit mode; the same value is applied to playerView below when a player is
        // available.
        resizeMode = PlayerView.RESIZE_MODE_FIT;
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        Window window = getWindow();
        // The translucent-status flag must be cleared or the status bar colour set on the next
        // line would have no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ColorCompat.getColor(this, R.color.black));
        window.setNavigationBarColor(ColorCompat.getColor(this, R.color.black));
        toolbar = findViewById(R.id.toolbar);

        final RelativeLayout parentLayout = findViewById(R.id.main_container);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled();
        }

        controlView = findViewById(R.id.player_control_view);

        controlView.visibilityListeners.add(new ControlVisibilityListener(this));
        controlView.setOnClickListener(new PlayerClickListener(this, 10));

        // Opened from another app with a content or file URI: the playlist is replaced by an empty
        // list and the current item is built from the URI, so the screen plays just that one item.
        if (getIntent().getData() != null) {
            Uri data = getIntent().getData();
            if (data != null) {
                String filePath = data.getPath();
                Appcontroller.helper.playlist = new ArrayList<>();
                Cursor cursor = getContentResolver().query(data, null, null, null, null);
                // A file URI gives no cursor and a provider may give no row: the name is then the
                // URI's last path segment.
                String displayName = data.getLastPathSegment();
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // Reads the provider's display-name column from the first row; the
                        // fallback name set above stays when the cursor has no row.
                        displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                    cursor.close();
                }
                Appcontroller.helper.currentItem = new VideoItem(displayName,
                        String.valueOf(data), null, null, null);
                Appcontroller.helper.playbackController.playCurrentItem(false);
            }
        } else if (Appcontroller.helper.currentItem != null) {
            // Opened on a tapped video (the caller set the playlist and current item): play it.
            Appcontroller.helper.playbackController.playCurrentItem(false);
        }

        //assign controller view to player
        controlView.setPlayer(Appcontroller.helper.getPlayer());
        // The control view is given the player even when it is null, but the main player view only
        // gets it, and the resize mode, when a player exists.
        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();
        if (Appcontroller.helper.getPlayer() != null) {
            playerView.setPlayer(Appcontroller.helper.getPlayer());
            playerView.setResizeMode(resizeMode);
        }


        // Both detectors report back to this activity: the scale listener methods below return
        // false, and the gesture methods drive seek, brightness and volume.
        this.scaleDetector = new ScaleGestureDetector(this, this);
        this.gestureDetector = new GestureDetectorCompat(this, this);

        this.repeatModeButton = findViewById(R.id.btn_repeatMode);
        this.brightnessText = findViewById(R.id.tv_brightness);
        this.volumeText = findViewById(R.id.tv_volume);
        this.seekText = findViewById(R.id.tv_seek);
        this.speedSeekBar = findViewById(R.id.seekBar_playback_speed);

        // The whole control setup below runs only when the shared player exists, so without a
        // player the buttons, seek bar and playlist keep no listeners.
        if (Appcontroller.helper.getPlayer() != null) {
            if (Appcontroller.helper.getPlayer() != null) {
                // Shuffle wins over repeat in the icon: the repeat mode is shown only when shuffle
                // is off, with REPEAT_MODE_ALL falling to the plain repeat icon.
                if (Appcontroller.helper.getPlayer().getShuffleModeEnabled()) {
                    this.repeatModeButton.setIcon(IconValue.SHUFFLE);
                } else {
                    if (Appcontroller.helper.getPlayer().getRepeatMode() == Player.REPEAT_MODE_OFF) {
                        this.repeatModeButton.setIcon(IconValue.REPEAT_OFF);
                    } else {
                        if (Appcontroller.helper.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ONE) {
                            this.repeatModeButton.setIcon(IconValue.REPEAT_ONCE);
                        } else {
                            this.repeatModeButton.setIcon(IconValue.REPEAT);
                        }
                    }
                }
            }

            // Restores the last chosen speed, 1.0 when none was stored; setPlaybackSpeed also
            // writes it back and moves the speed seek bar.
            float savedSpeed = AppSettings.preferences.getFloat("key_speed", 1.0F);  // Retrieve the single float value
            setPlaybackSpeed(savedSpeed);


            this.repeatModeButton.setOnClickListener(new PlayerClickListener(this, 0));

            this.backgroundAudioButton = findViewById(R.id.btn_bgAudio);

            AppSettings.getInstance(this);
            // Green marks background audio as on, white as off.
            this.backgroundAudioButton.setColor(AppSettings.isBackgroundAudioEnabled() ?
                    Color.GREEN : Color.WHITE);

            // Remove the background playback notification while the player is shown
            AppSettings.getInstance(this);
            // With background audio on, a previous exit may have left VideoService in the
            // foreground with its notification; both are cleared because the screen now shows the
            // player itself.
            if (AppSettings.isBackgroundAudioEnabled()) {
                VideoService videoService = Appcontroller.helper.videoService;
                if (videoService != null && videoService.channelHelper != null) {
                    videoService.stopForeground(true);
                    videoService.channelHelper.notificationManager.cancel(null, videoService.notificationId);
                }
            }

            this.backgroundAudioButton.setOnClickListener(new PlayerClickListener(this, 3));

            this.rotationButton = findViewById(R.id.btn_btnRotation);
            this.rotationButton.setOnClickListener(new PlayerClickListener(this, 4));

            AppSettings.getInstance(this);
            // Applies the stored orientation, full-sensor when none was stored, and stores it
            // again through saveScreenOrientation.
            int savedOrientation = AppSettings.preferences.getInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            setRequestedOrientation(savedOrientation);  // Apply the saved orientation
            saveScreenOrientation(savedOrientation);


            // The maximum volume is read only to reach the branch below, which shows the current
            // music-stream volume, or 0 when no AudioManager is available.
            AudioManager systemService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int maxVolume;
            try {
                maxVolume = systemService != null ? systemService.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
                if (maxVolume < 1) {
                    maxVolume = 1;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                maxVolume = -1;
            }
            if (maxVolume >= -1) {
                AudioManager currentAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                setVolumeText(String.valueOf(currentAudioManager != null
                        ? currentAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0));
            }
            this.brightnessButton = findViewById(R.id.btnBrightness);
            // The brightness button is hidden from the start, though it still gets its click
            // listener.
            this.brightnessButton.setVisibility(View.GONE);
            this.brightnessButton.setOnClickListener(new PlayerClickListener(this, 5));

            this.volumeButton = findViewById(R.id.btnVolumes);
            this.volumeButton.setOnClickListener(new PlayerClickListener(this, 6));


            RelativeLayout titleLayoutTop = findViewById(R.id.layout_title_top);
            GestureFrameLayout gestureFrameLayout = findViewById(R.id.frame_item_layout);

            volumeRegion = findViewById(R.id.region_volume);
            brightnessRegion = findViewById(R.id.region_brightness);
            seekRegion = findViewById(R.id.region_seek);

            this.enableAllControlButton = findViewById(R.id.btnEnableAllControl);
            this.enableAllControlButton.setOnClickListener(new PlayerClickListener(this, 7));

            skipPrevTenContainer = findViewById(R.id.layout_skip_pre_10s);
            skipNextTenContainer = findViewById(R.id.layout_skip_next_10s);

            skipNextButtonContainer = findViewById(R.id.rl_btn_skip_next);
            skipPrevButtonContainer = findViewById(R.id.rl_btn_skip_pre);


            // The scrub listener is added to the time bar's own listener list, and the preview
            // loader supplies the thumbnails shown while dragging.
            previewTimeBar = findViewById(R.id.previewTimebar);
            previewTimeBar.listeners.add(new PlayerScrubListener(this));
            previewTimeBar.setPreviewLoader(new PreviewLoader(6));

            RelativeLayout layoutBtnBot = findViewById(R.id.layout_btn_bot);

            this.playPauseButton = findViewById(R.id.btnPlayPause);
            this.playPauseButton.setImageDrawable(this.playPauseDrawable);
            // The play/pause drawable is set to match whether the player is playing at the moment
            // the screen opens.
            if (Appcontroller.helper.getPlayer().isPlaying()) {
                this.playPauseDrawable.animateToPause(true);
            } else {
                this.playPauseDrawable.animateToPlay(true);
            }

            this.playPauseButton.setOnClickListener(new PlayerClickListener(this, 8));

            ImageView btnResize = findViewById(R.id.btnResize);
            btnResize.setOnClickListener(new PlayerClickListener(this, 9));

            ImageView btnSkipPre10s = findViewById(R.id.btn_skip_pre_10s);
            // Each of these buttons gets a listener whose integer code selects the action it
            // performs.
            btnSkipPre10s.setOnClickListener(new PlaybackControlClickListener(6));

            ImageView btnSkipNext10s = findViewById(R.id.btn_skip_next_10s);
            btnSkipNext10s.setOnClickListener(new PlaybackControlClickListener(2));

            MaterialIconView btnSkipNext = findViewById(R.id.btn_skip_next);
            btnSkipNext.setOnClickListener(new PlaybackControlClickListener(3));

            MaterialIconView btnSkipPre = findViewById(R.id.btn_skip_pre);
            btnSkipPre.setOnClickListener(new PlaybackControlClickListener(4));

            MaterialIconView btnLock = findViewById(R.id.btnLock);
            btnLock.setOnClickListener(new PlayerClickListener(this, 1));

            this.allControlContainer = findViewById(R.id.layout_all_control_container);
            // Schedules the action stored in hideControlsRunnable 500 ms after creation; onResume
            // posts the same action again and onPause removes it.
            this.allControlContainer.postDelayed(this.hideControlsRunnable = new androidx.activity.PostedAction(this, 18), 500);
            this.allControlContainer.setOnClickListener(new PlayerClickListener(this, 2));

            playlistView = findViewById(R.id.recyclerView_playlist);
            TextView totalVideo = findViewById(R.id.txtTotalVideo);
            playlistView.setLayoutManager(new SpeedyLinearLayoutManager());
            playlistAdapter = new MediaListAdapter(this, 2);
            playlistView.setAdapter(playlistAdapter);
            playlistAdapter.updateItems(Appcontroller.helper.playlist);
            // Scroll the playlist to the item that is playing now
            if (lastPlaylistPosition != (Appcontroller.helper.playbackController == null
                    ? -1 : PlaybackController.currentIndex())) {
                int position = -1;
                if (Appcontroller.helper.playbackController != null) {
                    position = PlaybackController.currentIndex();
                }
                lastPlaylistPosition = position;
                // lastPlaylistPosition starts at -999, so the first check always differs from the
                // current index, whether that is -1 or a real position. Example: index 4 in a
                // 10-item playlist is stored and scrolled to, while -1 or an index of 10 or more
                // is stored without scrolling.
                if (position >= 0 && position < Appcontroller.helper.playlist.size()) {
                    playlistView.smoothScrollToPosition(lastPlaylistPosition);
                }
            }

            speedLayout = findViewById(R.id.expandable_speed_progress_layout);

            MaterialIconView btnCloseList = findViewById(R.id.btn_CloseList);
            btnCloseList.setOnClickListener(new PlaybackControlClickListener(5));
            findViewById(R.id.btnPlaylist).setOnClickListener(new PlaybackControlClickListener(8));
            findViewById(R.id.btnSpeed).setOnClickListener(new PlaybackControlClickListener(9));

            // Applies the toolbar margin and skip-button visibility for the orientation the screen
            // opens in; onConfigurationChanged repeats this on later changes.
            int orientation = getResources().getConfiguration().orientation;
            updateLayoutForOrientation(orientation);

            // Touches on the overlay container and on the control view each get a listener, told
            // apart by the 0 or 1 code.
            allControlContainer.setOnTouchListener(new PlayerTouchListener(this,0));
            controlView.setOnTouchListener(new PlayerTouchListener(this,1));

            // The speed bar spans 0.25× to 4×, and its thumb starts at the stored speed.
            speedSeekBar.setMax(4.0f);
            speedSeekBar.setMin(0.25f);
            speedSeekBar.setProgress(AppSettings.preferences.getFloat("key_speed", 1.0F));
            speedSeekBar.setOnSeekChangeListener(new TaskDispatcher(this,10));

        }
    }

    public PreviewTimeBar previewTimeBar;
    @Override
    public final void onResume() {
        super.onResume();

        if (this.allControlContainer != null) {
            this.allControlContainer.postDelayed(this.hideControlsRunnable, 500);
        }
    }

    @Override
    public final void onPause() {
        // Removes the pending action so it does not run while the activity is paused.
        super.onPause();

        if (this.allControlContainer != null) {
            this.allControlContainer.removeCallbacks(this.hideControlsRunnable);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        updateLayoutForOrientation(orientation);
    }

    /**
     * Only landscape and portrait are handled; any other orientation value leaves the layout
     * unchanged.
     */
    public final void updateLayoutForOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (toolbar != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
                // The density is cast to int before multiplying, so on a 2.625 density screen the
                // margin is 50 × 2 = 100 px.
                params.setMarginEnd(50 * (int) getResources().getDisplayMetrics().density);  // You can adjust the margin size here
            }

            if (skipPrevTenContainer != null) skipPrevTenContainer.setVisibility(View.VISIBLE);
            if (skipNextTenContainer != null) skipNextTenContainer.setVisibility(View.VISIBLE);
            if (skipPrevButtonContainer != null) skipPrevButtonContainer.setVisibility(View.VISIBLE);
            if (skipNextButtonContainer != null) skipNextButtonContainer.setVisibility(View.VISIBLE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (toolbar != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
                params.setMarginEnd(10 * (int) getResources().getDisplayMetrics().density);  // You can adjust the margin size here
            }
            // Hide the previous/next buttons in portrait mode
            if (skipPrevTenContainer != null) skipPrevTenContainer.setVisibility(View.VISIBLE);
            if (skipNextTenContainer != null) skipNextTenContainer.setVisibility(View.VISIBLE);
            if (skipPrevButtonContainer != null) skipPrevButtonContainer.setVisibility(View.GONE);
            if (skipNextButtonContainer != null) skipNextButtonContainer.setVisibility(View.GONE);

        }
    }
    /**
     * Applies the speed to the shared player, stores it under key_speed and moves the speed bar.
     * With no player nothing changes, not even the stored value.
     */
    public final void setPlaybackSpeed(float speed) {
        if (Appcontroller.helper.getPlayer() != null) {
            PlaybackParameters param = new PlaybackParameters(speed);
            Appcontroller.helper.getPlayer().setPlaybackParameters(param);

            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            editor.putFloat("key_speed", speed);
            editor.apply();

            // Update the SeekBar to reflect the current speed
            speedSeekBar.setProgress(speed);
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The overflow menu, which holds the share action, is shown only for items opened from
        // inside the app, not for a URI passed in by another app.
        if (getIntent().getData() == null) {
            getMenuInflater().inflate(R.menu.more_option, menu);
        }
        return true;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The toolbar's up arrow follows the same path as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {

            AppSettings.getInstance(this);
            if (AppSettings.isBackgroundAudioEnabled()) {
                serviceIntent = new Intent(this, VideoService.class);
                // The video home shows its mini player bar for the playback that goes on.
                setResult(RESULT_OK);
                // From Android O on, a service started from the background must be started as a
                // foreground service, so startForegroundService is used there.
                if (Util.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serviceIntent);
                } else {
                    startService(serviceIntent);
                }
                // Binding uses the base activity's serviceConnection, with BIND_AUTO_CREATE so the
                // service exists while it is bound.
                bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                VideoService videoService = Appcontroller.helper.videoService;
                if (videoService != null && videoService.channelHelper != null) {
                    videoService.stopForeground(true);
                    videoService.channelHelper.notificationManager.cancel(null, videoService.notificationId);
                }
            }
            super.onBackPressed();

    }


    /**
     * Stores the given orientation under screen_orientation as is; onCreate reads it back on the
     * next launch.
     */
    public final void saveScreenOrientation(int orientation) {
        if (rotationButton != null
                && orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && orientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                && orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        }
        AppSettings.getInstance(this);
        SharedPreferences.Editor editor = AppSettings.preferences.edit();
        editor.putInt("screen_orientation", orientation);
        editor.apply();

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            media.VideoItem currentItem = Appcontroller.helper.currentItem;
            if (currentItem != null) {
                Context context = AppContextHolder.context;
                String path = currentItem.path;
                Intent shareIntent = null;
                if (path == null) {
                    shareIntent = new Intent();
                } else {
                    File file = new File(path);
                    if (!file.exists()) {
                        shareIntent = new Intent();
                    } else {
                        String[] split = path.split("\\.");
                        String extension = split[split.length - 1];
                        if (file.exists()) {
                            try {
                                if (extension.equals("Mp4") || extension.equals("mp4") || extension.equals("MP4")) {
                                    shareIntent = new Intent().setAction("android.intent.action.SEND").
                                            putExtra("android.intent.extra.STREAM", FileUriHelper.getUriForFile(this, file,
                                                    "com.fenbenix.mehndidesigns.provider")).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setType("video/mp4");
                                } else {
                                    shareIntent = new Intent().setAction("android.intent.action.SEND").
                                            putExtra("android.intent.extra.STREAM", FileUriHelper.getUriForFile(this, file,
                                                    "com.fenbenix.mehndidesigns.provider")).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setType("video/*");
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                // The provider rejected the file; its message is shown and an
                                // empty intent is shared instead.
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                shareIntent = new Intent();
                            }
                        } else {
                            shareIntent = new Intent();
                        }
                    }
                }
                startActivity(Intent.createChooser(shareIntent, getString(R.string.action_share)));
            }
        }
        return false;
    }

    public RelativeLayout volumeRegion;
    public RelativeLayout brightnessRegion;
    public RelativeLayout seekRegion;
    public ImageView enableAllControlButton;
    public RelativeLayout skipPrevTenContainer;
    public RelativeLayout skipNextTenContainer;
    public RelativeLayout skipPrevButtonContainer;
    public RelativeLayout skipNextButtonContainer;
    public androidx.activity.PostedAction hideControlsRunnable;
    public MediaListAdapter playlistAdapter;
    public FloatingActionButton playPauseButton;

    /**
     * Index of the last playlist item scrolled to; -999 never equals a real index or -1, so the
     * first comparison always scrolls.
     */
    public int lastPlaylistPosition = -999;
    public boolean wasPlaying;
    /**
     * Item currently shown by the screen, starting as an empty VideoItem.
     */
    public media.VideoItem shownItem = new VideoItem();
    public int resizeMode;
    public boolean isMuted = false;
    // Set while a touch on the player lasts; eventHandler clears it after the finger lifts.
    public boolean touchActive = false;
    public final GestureTouchHandler touchHandler = new GestureTouchHandler(this);
    public boolean isDragging = false;
    public final PlayStateHolder playPauseDrawable = new PlayStateHolder();
    public boolean controlsLocked = false;
    // 1 = seeking, 2 = volume/brightness, 3 = not decided yet
    public int gestureMode = 3;
    /**
     * Sums of the scroll deltas for the current drag. onDown sets them to 0, the first onScroll
     * arms them at 0.0001, and they go back to 0.0001 after each applied step.
     */
    public float verticalScrollDistance = 0.0f;
    public float horizontalScrollDistance = 0.0f;
    /**
     * Pixel thresholds computed once from the system density and truncated to whole pixels: at
     * density 2.75, the start threshold is 44 px, the edge margin is 66 px and the seek step is 22
     * px.
     */
    public final float scrollStartThreshold = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
    public final float edgeMargin = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
    public final float seekStepThreshold = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
    public IndicatorSeekBar speedSeekBar;
    public ImageView rotationButton;
    public long seekBasePosition;
    public long seekOffset;
    public long durationMs;
    public boolean wasPlayingBeforeSeek;
    /**
     * Static, so its count is shared by every instance; lowering at maximum volume uses it up one
     * step at a time before the volume is lowered.
     */
    public static int volumeStepOffset;

     /**
      * Set in onCreate; the volume gesture in onScroll reads and adjusts the music stream through
      * it.
      */
     public AudioManager audioManager;
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (scaleDetector.isInProgress()) {
            return false;
        }

        // Drags that start within 24 dp of any window edge are ignored, measured against the decor
        // view's size.
        if (e1.getY() < edgeMargin || e1.getX() < edgeMargin || e1.getY() > getWindow().getDecorView().getHeight() - edgeMargin || e1.getX() > getWindow().getDecorView().getWidth() - edgeMargin) {
            return false;
        }

        // The first scroll event after onDown only arms the gesture
        if (verticalScrollDistance == 0.0F || horizontalScrollDistance == 0.0F) {
            // Non-zero arming values make later events skip this branch; returning false here
            // means the first movement of every drag is never applied.
            verticalScrollDistance = 0.0001F;
            horizontalScrollDistance = 0.0001F;
            return false;
        }

        // A seek can start only from the undecided state or continue one already begun; a drag in
        // mode 2 never seeks.
        boolean isHorizontalScroll = gestureMode == 1 || gestureMode == 3;

        // ---- Horizontal (seek) gesture ----
        if (isHorizontalScroll) {
            horizontalScrollDistance += distanceX;  // this is horizontal movement
        }

        // A new seek needs 16 dp of horizontal travel, while an ongoing seek needs only 8 dp
        // between steps. When the check passes, the delta is added a second time just below.
        if (isHorizontalScroll && (Math.abs(horizontalScrollDistance) > scrollStartThreshold ||
                (gestureMode == 1 &&
                        Math.abs(horizontalScrollDistance) > seekStepThreshold))) {
            horizontalScrollDistance += distanceX;

            // First step of a seek: a playing player is paused and wasPlayingBeforeSeek is set.
            // The base position and the duration are captured so that each later step seeks
            // relative to the same start.
            if (gestureMode == 3) {
                // Starting horizontal scroll
                if (Appcontroller.helper.getPlayer().isPlaying()) {
                    wasPlayingBeforeSeek = true;
                    Appcontroller.helper.getPlayer().setPlayWhenReady(false); // pause player
                }

                seekBasePosition = Appcontroller.helper.getPlayer().getCurrentPosition();
                seekOffset = 0;
                durationMs = Appcontroller.helper.getPlayer().getDuration();
            }
            gestureMode = 1;
            // Converts the latest delta to seconds of video: pixels over density gives dp, and a
            // quarter of that is clamped to 0.5–10 s. Example: a 24 px move at density 3 gives 24
            // / 3 / 4 = 2, so 2000 ms.
            float adjustedDistanceX = Math.abs(distanceX / Resources.getSystem().getDisplayMetrics().density / 4.0f);
            adjustedDistanceX = Math.max(0.5f, Math.min(adjustedDistanceX, 10.0f));

            // GestureDetector reports the previous position minus the current one, so a positive
            // sum means the finger moved left.
            if (horizontalScrollDistance > 0) {  // Scrolling backward in time
                float currentPosition = seekBasePosition + seekOffset;
                float step = adjustedDistanceX * 1000.0F;
                    // A backward step that would pass position 0 is dropped, so the offset stops
                    // just short of the start.
                    if (currentPosition - step >= 0) {
                        Appcontroller.helper.getPlayer().setSeekParameters(SeekParameters.PREVIOUS_SYNC);
                        seekOffset = (long) (seekOffset - step);
                        long newPosition = seekBasePosition + seekOffset;
                        Appcontroller.helper.getPlayer().seekTo(newPosition);
                    }
            } else { // Scrolling forward in time
                Appcontroller.helper.getPlayer().setSeekParameters(SeekParameters.NEXT_SYNC);
                long newPosition;
                // With an unknown duration, forward steps are never limited.
                if (durationMs == C.TIME_UNSET) {
                    // Unknown duration, just seek forward freely
                    seekOffset = (long) (adjustedDistanceX * 1000.0F + seekOffset);
                    newPosition = seekBasePosition + seekOffset;
                    Appcontroller.helper.getPlayer().seekTo(newPosition);
                } else if (seekBasePosition + seekOffset + 1000 < durationMs) {
                    // Only seek if not near the end
                    seekOffset = (long) (adjustedDistanceX * 1000.0F + seekOffset);
                    newPosition = seekBasePosition + seekOffset;
                    Appcontroller.helper.getPlayer().seekTo(newPosition);
                }
            }

            // Show seek overlay
            if (seekRegion != null) {
                seekRegion.setVisibility(View.VISIBLE);
            }
            if (volumeRegion != null) {
                volumeRegion.setVisibility(View.GONE);
            }
            if (brightnessRegion != null) {
                brightnessRegion.setVisibility(View.GONE);
            }


                StringBuilder playbackPositionStringBuilder = new StringBuilder();
                // Shows the signed distance from the seek start, not the target position. Example:
                // an offset of -75000 ms is 75 s, shown as " −01:15", and 3725 s would show as
                // 1:02:05.
                int totalSeconds = Math.abs((int) seekOffset / 1000); // ms to s
                int seconds = totalSeconds % 60;
                int minutes = (totalSeconds % 3600) / 60;
                int hours = totalSeconds / 3600;

                playbackPositionStringBuilder.append(' ');
                playbackPositionStringBuilder.append(seekOffset < 0 ? "−" : "+");
                playbackPositionStringBuilder.append(hours > 0 ?
                        String.format("%d:%02d:%02d", hours, minutes, seconds) :
                        String.format("%02d:%02d", minutes, seconds));
                playbackPositionStringBuilder.append("");


            seekText.setText(" " + playbackPositionStringBuilder.toString() + "");

            // Resetting to the small armed value makes each step depend on new movement, while
            // keeping the drag from being armed again.
            horizontalScrollDistance = 0.0001f;
            return true; // Stop further processing if this is horizontal scroll
        }

        // Horizontal gesture done

        if (gestureMode == 2 || gestureMode == 3) {
            verticalScrollDistance += distanceY;
            if (Math.abs(verticalScrollDistance) > scrollStartThreshold) {
                this.gestureMode = 2;
                // The left half of the window controls brightness; upward movement gives a
                // positive sum and raises the level.
                if (e1.getX() < getWindow().getDecorView().getWidth() / 2) { // Brightness on the left side
                    boolean increaseBrightness = verticalScrollDistance > 0;
                    int newBrightnessLevel;

                    if (increaseBrightness) {
                        newBrightnessLevel = brightnessController.brightnessLevel + 5;
                    } else {
                        newBrightnessLevel = brightnessController.brightnessLevel - 5;
                    }

                    // Steps of 5 that would leave 0–100 are dropped, so 95 plus one upward step
                    // gives 100, while 100 plus a step stays at 100.
                    if (newBrightnessLevel >= 0 && newBrightnessLevel <= 100) {
                        brightnessController.brightnessLevel = newBrightnessLevel;
                    }

                    // Squaring the mapped level makes low levels dimmer: level 0 gives 0.064² ≈
                    // 0.004, while level 100 gives (0.936 + 0.064)² = 1.0.
                    double level = brightnessController.brightnessLevel * 0.00936 + 0.064;
                    brightnessController.applyBrightness((float) (level * level), this);

                    if (brightnessRegion != null) {
                        brightnessRegion.setVisibility(View.VISIBLE);
                    }
                    if (volumeRegion != null) {
                        volumeRegion.setVisibility(View.GONE);
                    }
                    if (seekRegion != null) {
                        seekRegion.setVisibility(View.GONE);
                    }

                    String brightnessValue = String.valueOf(brightnessController.brightnessLevel);
                    brightnessText.setText(" " + brightnessValue);

                    updateLastInteraction();
                }



                else { // Adjust volume on the right side
                    // Volume moves one system step per gesture step through AudioManager, not by a
                    // computed amount.
                    boolean increaseVolume = verticalScrollDistance > 0;
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                    // At maximum volume, a raise, or a lower while volumeStepOffset is above 0,
                    // leaves the system volume as it is. It only shows the maximum, stores it
                    // under key_volume, and on a lower uses up one unit of volumeStepOffset.
                    if (currentVolume == maxVolume && (volumeStepOffset != 0 || increaseVolume)) {
                        if (!(increaseVolume) && volumeStepOffset > 0) {
                            volumeStepOffset--;
                        }
                        if (volumeRegion != null) {
                            volumeRegion.setVisibility(View.VISIBLE);
                        }
                        if (brightnessRegion != null) {
                            brightnessRegion.setVisibility(View.GONE);
                        }
                        if (seekRegion != null) {
                            seekRegion.setVisibility(View.GONE);
                        }
                        setVolumeText(String.valueOf(maxVolume));
                        updateLastInteraction();
                        SharedPreferences.Editor editor = AppSettings.preferences.edit();
                        editor.putInt("key_volume", maxVolume);
                        editor.apply();
                    } else {
                        // Adjusts the music stream by one step without the system volume panel or
                        // its sound.
                        int adjustment = increaseVolume ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER;
                        audioManager.adjustStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                adjustment,
                                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                        );

                        int newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        // A raise that left the volume unchanged is issued again with the system
                        // volume UI shown. This is skipped when the volume sits at the minimum
                        // index, which is VolumeHelper's value on API 28+ and 0 otherwise.
                        if (increaseVolume && currentVolume == newVolume) {
                            int state;
                            int minimumStepIndex = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? VolumeHelper.getMinVolume(audioManager) : 0;
                            state = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            if (!(state == minimumStepIndex)) {
                                audioManager.adjustStreamVolume(
                                        AudioManager.STREAM_MUSIC,
                                        AudioManager.ADJUST_RAISE,
                                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                                );
                                // The retry ends this event early, so the overlay, the stored
                                // volume and the volume text are not updated for it.
                                verticalScrollDistance = 0.0001F;
                                return true;
                            }
                        }

                        // Show volume overlay
                        if (volumeRegion != null) {
                            volumeRegion.setVisibility(View.VISIBLE);
                        }
                        if (brightnessRegion != null) {
                            brightnessRegion.setVisibility(View.GONE);
                        }
                        if (seekRegion != null) {
                            seekRegion.setVisibility(View.GONE);
                        }

                        // The new system volume is stored under key_volume and shown in the
                        // overlay text.
                        updateLastInteraction();
                        SharedPreferences.Editor editor = AppSettings.preferences.edit();
                        editor.putInt("key_volume", newVolume);
                        editor.apply();
                        setVolumeText(String.valueOf(newVolume));
                    }
                }
                // Re-arms the vertical sum so the next brightness or volume step needs another 16
                // dp of movement.
                verticalScrollDistance = 0.0001F;
            }
        }
        return true;
    }

    /**
     * Leading space matches the format of the brightness and seek texts.
     */
    public final void setVolumeText(String volume) {
        volumeText.setText(" " + volume);
    }


    /**
     * Called on taps and on each brightness or volume step, but not on seek steps.
     */
    public final void updateLastInteraction() {
        lastInteractionTime = System.currentTimeMillis();
    }

    public ScaleGestureDetector scaleDetector;
    public GestureDetectorCompat gestureDetector;
    public MaterialIconView repeatModeButton;
    public MaterialIconView brightnessButton;
    public MaterialIconView volumeButton;
    public MaterialIconView backgroundAudioButton;
    public TextView brightnessText;
    public TextView volumeText;
    public TextView seekText;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }


    @Override
    public final void onStop(){
        super.onStop();
        AppSettings.getInstance(this);
        if (!AppSettings.isBackgroundAudioEnabled()){
            if (Appcontroller.helper.getPlayer() != null && Appcontroller.helper.getPlayer().isPlaying()) {
                if (Appcontroller.helper.playbackController != null) {
                    Appcontroller.helper.playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayer.togglepause");

                }
            }
        }
    }
    @Override
    public final boolean onDown(MotionEvent e) {
        this.verticalScrollDistance = 0.0f;
        this.horizontalScrollDistance = 0.0f;
        this.gestureMode = 3;
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }



    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }


    @Override
    public final void onLongPress(MotionEvent e) {
    }


    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        this.updateLastInteraction();
        if (!this.controlsLocked) {
            if (this.controlView != null) {
                if (this.controlView.getVisibility() == View.VISIBLE) {
                    this.controlView.hide();
                } else {
                    this.controlView.show();
                }
            }
        } else if (this.enableAllControlButton != null) {
            this.enableAllControlButton.setVisibility(View.VISIBLE);
        }

        // A tap also collapses the speed panel when it is open; the inner check always finds it
        // expanded, so the panel is never opened from here.
        if (speedLayout != null && speedLayout.isExpanded()) {
            if (this.speedLayout.isExpanded()) {
                this.speedLayout.setExpanded(false);
            } else {
                this.speedLayout.setExpanded(true);
            }
        }
        return true;
    }
}
