/*
 * Tests the full-screen player when it is opened the way the home opens it. Before each test,
 * Appcontroller.helper holds a two-item playlist with the second item current. The activity is
 * built with a plain intent, and 1.5 s of looper time passes so the shared ExoPlayer is playing.
 * Tests then press buttons, send synthetic touches to the decor view, drive the seek and speed
 * bars, and use the playlist panel, the share action and the background-audio exit. Results are
 * read back from the player, AudioManager, preferences and the activity's fields. The static
 * video() and idle() helpers are also used by other test classes.
 */
package com.fenbenix.mehndidesigns.videoplayer.activity;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.videoService.VideoService;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The player screen, opened as the video home opens it: AppState holds the playlist and the tapped item. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {
    /**
     * Both items are created again before each test, and second is the one treated as tapped.
     */
    app.video.VideoItem first, second;
    ActivityController<PlayVideoActivity> controller;
    PlayVideoActivity activity;
    /**
     * The player comes from the shared helper rather than the activity, so it is the same instance
     * other screens and services use.
     */
    ExoPlayer player;

    /** A video file on the device that the platform player can prepare (60 s long). */
    public static app.video.VideoItem video(String name) throws Exception {
        // The file goes in the app's external "Movies" files directory, and only eight bytes are
        // written.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Movies"), name + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The display strings "01:00" and "8 B" agree with the 60000 ms registered above and the 8
        // bytes written.
        return new app.video.VideoItem(name, file.getPath(), "01:00", "8 B", "640x360");
    }

    /**
     * Advances the main looper's clock by ms and runs everything due in that span, so playback
     * position and delayed UI work move without real waiting.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void open() throws Exception {
        first = video("first");
        second = video("second");
        ArrayList<media.VideoItem> list = new ArrayList<>();
        list.add(first);
        list.add(second);
        // The playlist and current item are set before the activity is built, because the activity
        // reads them from the helper.
        Appcontroller.helper.playlist = list;
        Appcontroller.helper.currentItem = second;
        // An intent without data is the in-app path, unlike the ACTION_VIEW intents in
        // playsAVideoAnotherAppOpens.
        controller = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)).setup();
        activity = controller.get();
        player = Appcontroller.helper.getPlayer();
        // 1.5 s of looper time lets prepare and start finish, and lets the time bar update at
        // least once.
        idle(1500);
    }

    String playing() {
        // Items are compared by file path, which is what a media item URI built from a file holds.
        return player.getCurrentMediaItem().uri.getPath();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // 600 ms after each click lets posted work and seeks settle before the assertions run.
        idle(600);
    }

    @Test
    public void playsTheTappedItemAndShowsTitleAndPosition() {
        assertTrue(player.isPlaying());
        assertEquals(second.path, playing());
        assertEquals("second", String.valueOf(activity.toolbar.getTitle()));
        // The time bar's maximum is the 60000 ms duration registered in video().
        assertEquals(60000, activity.previewTimeBar.getMax());
        assertTrue(activity.previewTimeBar.getProgress() > 0);
    }

    @Test
    public void playsAVideoAnotherAppOpens() {
        // The authority is the same one the share test expects on its stream URI.
        Uri uri = compat.FileUriHelper.getUriForFile(activity, new File(first.path), "com.fenbenix.mehndidesigns.provider");
        // The shadow player looks up media info by data source. This content URI is a different
        // source from the file path, so it needs its own entry.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri.toString()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayVideoActivity viewer = Robolectric.buildActivity(PlayVideoActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        idle(1000);
        assertTrue(player.isPlaying());
        assertEquals(uri, player.getCurrentMediaItem().uri);
        assertEquals("first.mp4", String.valueOf(viewer.toolbar.getTitle()));
        // Opening a video from another app leaves the helper with an empty playlist.
        assertTrue(Appcontroller.helper.playlist.isEmpty());

        // A file URI has no provider row: the file name is the title.
        Uri file = Uri.fromFile(new File(second.path));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.toString()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        viewer = Robolectric.buildActivity(PlayVideoActivity.class, new Intent(Intent.ACTION_VIEW, file)).setup().get();
        idle(1000);
        assertEquals(file, player.getCurrentMediaItem().uri);
        assertEquals("second.mp4", String.valueOf(viewer.toolbar.getTitle()));
    }

    @Test
    public void buttonsDriveThePlayer() {
        click(R.id.btnPlayPause);
        assertFalse(player.isPlaying());
        assertFalse(activity.playPauseDrawable.showingPause);
        click(R.id.btnPlayPause);
        assertTrue(player.isPlaying());
        assertTrue(activity.playPauseDrawable.showingPause);
        long position = player.getCurrentPosition();
        click(R.id.btn_skip_next_10s);
        // A forward skip moves at least 10000 ms. The back skip must then land below that mark.
        assertTrue(player.getCurrentPosition() >= position + 10000);
        click(R.id.btn_skip_pre_10s);
        assertTrue(player.getCurrentPosition() < position + 10000);
        // Starting from second (index 1), next plays first (index 0) and previous returns to
        // second.
        click(R.id.btn_skip_next);
        assertEquals(first.path, playing());
        click(R.id.btn_skip_pre);
        assertEquals(second.path, playing());
        // The repeat button cycles through modes. The first click enables shuffle, and the second
        // sets repeat mode 2, which is ExoPlayer's REPEAT_MODE_ALL.
        click(R.id.btn_repeatMode);
        assertTrue(player.getShuffleModeEnabled());
        click(R.id.btn_repeatMode);
        assertEquals(2, player.getRepeatMode());
        // The volume button sets the music stream to 0.
        click(R.id.btnVolumes);
        assertEquals(0, activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(R.id.btnResize);
        assertEquals(1, activity.resizeMode);
        click(R.id.btn_btnRotation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        // Locking shows only the unlock button, and unlocking shows the control view again.
        click(R.id.btnLock);
        assertTrue(activity.controlsLocked);
        assertEquals(View.VISIBLE, activity.enableAllControlButton.getVisibility());
        click(R.id.btnEnableAllControl);
        assertFalse(activity.controlsLocked);
        assertEquals(View.VISIBLE, activity.controlView.getVisibility());
        click(R.id.btn_CloseList);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_playlist).getVisibility());
        // Back without background audio finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Drags a finger over the player from (x0, y0) to (x1, y1) in ten moves, then lifts it. */
    void swipe(float x0, float y0, float x1, float y1) {
        // The down event is at t, the ten moves are 20 ms apart up to t+200, and the up event is
        // at t+220. This gives the gesture a steady speed.
        long t = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Each step covers a tenth of the distance. For example, a y swipe from 0.7h to 0.3h
        // reaches 0.5h at i = 5.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        idle(500);
    }

    @Test
    public void swipesSetBrightnessVolumeAndPosition() {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        // The swipes differ by region and direction. An upward swipe on the left quarter sets
        // brightness, the same swipe on the right quarter sets volume, and a horizontal drag
        // across the middle seeks.
        swipe(w * 0.25f, h * 0.7f, w * 0.25f, h * 0.3f);
        assertTrue(activity.brightnessController.brightnessLevel > 0);
        assertTrue(activity.getWindow().getAttributes().screenBrightness > 0);
        // The brightness text is the level with a leading space.
        assertEquals(" " + activity.brightnessController.brightnessLevel, activity.brightnessText.getText().toString());
        assertFalse(activity.touchActive);
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // Volume starts at 3 so that an upward swipe has room to raise it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        swipe(w * 0.75f, h * 0.7f, w * 0.75f, h * 0.3f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 3);
        long position = player.getCurrentPosition();
        // A drag across 40% of the width must seek more than 1 s forward and show a "+00:" offset,
        // while playback continues.
        swipe(w * 0.3f, h * 0.5f, w * 0.7f, h * 0.5f);
        assertTrue(player.getCurrentPosition() > position + 1000);
        assertTrue(activity.seekText.getText().toString().contains("+00:"));
        assertTrue(player.isPlaying());
        long t = SystemClock.uptimeMillis();
        int controls = activity.controlView.getVisibility();
        // A tap with no movement must toggle the control view's visibility.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2f, h / 2f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w / 2f, h / 2f, 0));
        idle(500);
        assertNotEquals(controls, activity.controlView.getVisibility());
    }

    @Test
    public void seekBarMovesThePlayer() {
        // The seek bar listener is called directly around setProgress so the activity sees a full
        // user drag: start, change, stop. The player must then land within 1 s of 30000 ms.
        shadowOf(activity.previewTimeBar).getOnSeekBarChangeListener().onStartTrackingTouch(activity.previewTimeBar);
        activity.previewTimeBar.setProgress(30000);
        shadowOf(activity.previewTimeBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.previewTimeBar);
        idle(100);
        assertTrue(Math.abs(player.getCurrentPosition() - 30000) < 1000);
    }

    @Test
    public void speedButtonOpensTheSpeedBarThatSetsTheSpeed() {
        assertFalse(activity.speedLayout.isExpanded());
        click(R.id.btnSpeed);
        assertTrue(activity.speedLayout.isExpanded());
        assertEquals(View.VISIBLE, activity.speedLayout.getVisibility());
        // Stopping the drag saves 2.5 under "key_speed". The default of 0 makes a missing key fail
        // the check.
        activity.speedSeekBar.setProgress(2.5f);
        shadowOf(activity.speedSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.speedSeekBar);
        assertEquals(2.5f, PreferenceManager.getDefaultSharedPreferences(activity).getFloat("key_speed", 0), 0.001f);
    }

    @Test
    public void playlistButtonShowsTheClosedPlaylistAgain() {
        click(R.id.btn_CloseList);
        click(R.id.btnPlaylist);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_playlist).getVisibility());
    }

    @Test
    public void playlistPanelListsThePlaylistAndPlaysATappedRow() {
        RecyclerView list = activity.playlistView;
        // Two rows appear for two items. lastPlaylistPosition starts at 1, the index of second,
        // and becomes 0 once row 0 is tapped.
        assertEquals(2, list.getChildCount());
        assertEquals("first", ((TextView) list.getChildAt(0).findViewById(R.id.txtVideoTitle)).getText().toString());
        assertEquals(1, activity.lastPlaylistPosition);
        list.getChildAt(0).performClick();
        idle(1000);
        assertEquals(first.path, playing());
        assertEquals(0, activity.lastPlaylistPosition);
    }

    @Test
    public void shareSendsTheVideoThroughTheFileProvider() {
        // Sharing goes through the options menu. The chooser carries the real ACTION_SEND intent
        // in EXTRA_INTENT.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fenbenix.mehndidesigns.provider", uri.getAuthority());
        // Querying the shared URI shows that the provider serves a row for it.
        try (android.database.Cursor row = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
        }
    }

    @Test
    public void leavingWithBackgroundAudioPlaysOnInTheServiceAndItsNotification() throws Exception {
        // Background audio is turned on before the service binding is set up.
        click(R.id.btn_bgAudio);
        ServiceController<VideoService> service = Robolectric.buildService(VideoService.class).create();
        // Robolectric connects bindService only for a registered component. Registering the
        // created service's own binder means the activity's bind reaches this instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, VideoService.class), service.get().onBind(null));
        activity.onBackPressed();
        idle(100);
        // Leaving returns RESULT_OK to the caller, and the binding stores the service in the
        // helper.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertSame(service.get(), Appcontroller.helper.videoService);
        // Robolectric only records started services. Replaying the activity's start intent here
        // makes the service post its foreground notification.
        service.withIntent(shadowOf(activity).getNextStartedService()).startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("second", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION));
        // The content intent and all four action intents must be immutable.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        assertEquals(4, notification.actions.length);
        for (Notification.Action action : notification.actions) {
            assertTrue(shadowOf(action.actionIntent).isImmutable());
        }
        assertTrue(player.isPlaying());
        // The "audio becoming noisy" broadcast, sent when headphones are unplugged, must pause
        // playback.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle(100);
        assertFalse(player.isPlaying());
        // Replaying the saved action intents acts like tapping the notification: action 1 resumes,
        // and action 3 stops and leaves the foreground.
        service.withIntent(shadowOf(notification.actions[1].actionIntent).getSavedIntent()).startCommand(0, 2);
        assertTrue(player.isPlaying());
        service.withIntent(shadowOf(notification.actions[3].actionIntent).getSavedIntent()).startCommand(0, 3);
        assertFalse(player.isPlaying());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void leavingWithoutBackgroundAudioPauses() {
        activity.onBackPressed();
        // Pausing and stopping after back must leave the player paused, with no service started.
        controller.pause().stop();
        assertFalse(player.isPlaying());
        assertNull(shadowOf(activity).getNextStartedService());
    }
}
