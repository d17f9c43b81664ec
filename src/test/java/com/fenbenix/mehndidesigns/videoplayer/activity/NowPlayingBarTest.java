/*
 * Walks the path from the video list to the player and back, then checks the mini "now playing"
 * bar. The static video() helper puts two files into the media store, and the platform player's
 * shadow can prepare each one. The test opens the home screen, taps the first row, and builds the
 * player from the intent the home started. It then leaves with background audio on and hands
 * RESULT_OK back to the home. The player and the current item are read from Appcontroller.helper,
 * so the player screen and the home see the same playback state.
 */
package com.fenbenix.mehndidesigns.videoplayer.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import app.video.ui.VideoListFragment;

import static com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivityTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A video tapped in the video home plays; back on the home, the mini "now playing" bar follows it. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingBarTest {
    /** A playable video file on the device, with its row in the media store. */
    static void video(String name) throws Exception {
        // The media store fills in the _data path from these columns, and the query below reads
        // that path back so the file is created exactly where the store says it lives.
        ContentValues row = new ContentValues();
        row.put("_display_name", name + ".mp4");
        row.put("relative_path", "Movies/");
        row.put("duration", 60000L);
        row.put("resolution", "640x360");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The query runs on the URI that insert returns and asks only for _data, so column 0 is
        // the file path.
        try (Cursor cursor = resolver.query(resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row), new String[]{"_data"}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            // The content is just 2048 zero bytes. The shadow player takes the 60000 ms duration
            // from the info registered on the next line, keyed by this same path.
            Files.write(file.toPath(), new byte[2048]);
            // MediaInfo(60000, 0) gives a 60 s duration and a 0 ms preparation delay, so prepare
            // completes as soon as the looper runs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    @Test
    public void tappedVideoPlaysAndTheHomeShowsTheNowPlayingBar() throws Exception {
        video("Beach");
        video("Cat");
        // The permission is granted before the home activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoListFragment videos = home.videoListFragment;
        // The list fills in asynchronously. Each round sleeps 20 ms and runs 100 ms of main looper
        // time, up to 100 rounds (about 12 s), until both rows are bound.
        for (int i = 0; i < 100 && videos.recyclerView.getChildCount() < 2; i++) {
            Thread.sleep(20);
            idle(100);
        }
        // Row 0 is expected to be "Cat", the second video inserted, as the title check below
        // confirms.
        videos.recyclerView.getChildAt(0).performClick();
        // The home starts the player for a result. The recorded intent is used here to build the
        // player and later to deliver the result back.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, started.intent).setup().get();
        // One second of looper time lets the player prepare and start playing.
        idle(1000);
        ExoPlayer exoPlayer = Appcontroller.helper.getPlayer();
        assertTrue(exoPlayer.isPlaying());
        String title = Appcontroller.helper.currentItem.title;
        assertTrue(title.startsWith("Cat"));
        assertEquals(title, String.valueOf(player.toolbar.getTitle()));

        // Background audio is turned on before leaving, so playback should keep going once the
        // home is back.
        player.findViewById(R.id.btn_bgAudio).performClick();
        player.onBackPressed();
        // Delivers RESULT_OK to the home as if the player had returned, which is the step that
        // shows the bar.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle(1000);
        View bar = home.findViewById(R.id.layout_audio);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(title, ((TextView) home.findViewById(R.id.txtVideoTitle)).getText().toString());
        assertNotNull(home.audioImage.getDrawable());
        ProgressBar progress = home.findViewById(R.id.progress_bar);
        // The bar's maximum equals the 60000 ms duration registered in video().
        assertEquals(60000, progress.getMax());
        int before = progress.getProgress();
        // Another second of looper time must move the bar, which shows its progress updates keep
        // running.
        idle(1000);
        assertTrue(progress.getProgress() > before);

        home.playPauseButton.performClick();
        assertFalse(exoPlayer.isPlaying());
        home.playPauseButton.performClick();
        assertTrue(exoPlayer.isPlaying());
        // A second return sets the bar up again without a second thread.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
        // Closing must hide the bar and stop playback as well.
        home.closeButton.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(exoPlayer.isPlaying());
    }
}
