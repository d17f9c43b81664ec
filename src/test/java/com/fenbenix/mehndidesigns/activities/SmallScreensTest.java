/*
 * Robolectric tests for three small screens: the live-wallpaper screen's battery-optimisation
 * request, the video player's play, share and back buttons, and the home screen's exit dialog.
 * Each test builds its activity with setup(), drives it by clicking views or dialog buttons, and
 * then runs the main looper with idle(). That way, work posted by the clicks has happened before
 * the assertions read started intents or dialog state.
 */
package com.fenbenix.mehndidesigns.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    /**
     * Runs every task already queued on the main looper, without moving the clock, so that
     * handlers posted by clicks have run before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void liveWallpaperAsksToBeLeftOutOfBatteryOptimisation() {
        // setup() takes the activity through resume. The test then expects a dialog to be showing,
        // because it clicks the latest alert dialog's positive button straight away.
        MainActivityLivewallpaper activity = Robolectric.buildActivity(MainActivityLivewallpaper.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button must start the system screen that asks to exempt this package. The
        // request's data must be "package:" plus the activity's own package name.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), request.getData());
    }

    @Test
    public void videoScreenPlaysSharesAndGoesBack() throws Exception {
        // An empty file is created inside the download folder so that the activity receives a real
        // path in its "videourl" extra.
        File video = new File(app.download.callbacks.DownloadFragmentHost.downloadFolder(), "v.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        Intent intent = new Intent().putExtra("videourl", video.getAbsolutePath());
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        activity.binding.playButton.performClick();
        assertEquals(View.GONE, activity.binding.playButton.getVisibility());
        assertTrue(activity.binding.videoView.isPlaying());
        activity.findViewById(R.id.btn_video_share).performClick();
        // Sharing goes through a chooser, so the share intent is the EXTRA_INTENT inside the
        // started intent. Its stream must be a content URI, not a file path.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        activity.findViewById(R.id.btn_video_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeExitDialogCancelsOrCloses() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The first back press shows the dialog kept in exitDialog. Its negative button must
        // dismiss it and clear the field, so that a later back press builds a new dialog, and must
        // not finish the activity.
        home.onBackPressed();
        AlertDialog exit = home.exitDialog;
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertNull(home.exitDialog);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The second back press builds a fresh dialog, and its positive button finishes the
        // activity.
        home.exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
