/*
 * Robolectric tests of GalleryActivity's tabs. The file helper writes small files with chosen
 * modification times into the download and saved-status folders. Each test then builds the
 * activity, clicks rows and buttons, runs due main-looper tasks with idle, and checks the intents
 * recorded on the activity's shadow, the toasts and the files. The first test answers the
 * first-visit tutorial, and the second presets its flag so no dialog appears.
 */
package com.fenbenix.mehndidesigns.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenbenix.mehndidesigns.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.download.callbacks.DownloadFragmentHost;
import fragments.FirstTabFragment;
import fragments.ThirdTabFragment;
import statusgallery.StatusGalleryHost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The file gets its own name as content, so it is never empty. mkdirs does nothing if the
     * folder already exists.
     */
    static File file(File folder, String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * idle runs only the tasks already due and does not advance the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsListDownloadsNewestFirstAndOpenThem() throws Exception {
        File folder = DownloadFragmentHost.downloadFolder();
        // At 1,000,000 ms and 2,000,000 ms, b.mp4 is the newer file, so it must be row 0. c.jpg
        // belongs to the photos tab and must not count among the two videos.
        File older = file(folder, "a.mp4", 1_000_000L);
        File newer = file(folder, "b.mp4", 2_000_000L);
        File photo = file(folder, "c.jpg", 3_000_000L);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        // First visit: the tutorial; "don't show again" is kept.
        AlertDialog tutorial = ShadowAlertDialog.getLatestAlertDialog();
        tutorial.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.getSharedPreferences("whatsapp_pref", 0).getBoolean("istutshownlong", false));

        FragmentListPagerAdapter pages = (FragmentListPagerAdapter) activity.binding.viewPager.getAdapter();
        RecyclerView videos = ((FirstTabFragment) pages.fragments.get(0)).binding.recyclerView;
        assertEquals(2, videos.getChildCount());
        videos.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The short click plays the newest file, passing its absolute path as the "videourl"
        // extra.
        assertEquals(newer.getAbsolutePath(), play.getStringExtra("videourl"));
        // A long press opens the video in another app through the file provider.
        videos.getChildAt(1).performLongClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("com.fenbenix.mehndidesigns.provider", view.getData().getAuthority());
        // Once the file is gone, the long press says so.
        older.delete();
        videos.getChildAt(1).performLongClick();
        idle();
        assertEquals(activity.getString(R.string.file_del), ShadowToast.getTextOfLatestToast());

        // The bottom bar picks the photos tab (TabSelectListener 0); a tap opens the picture pager.
        activity.binding.bottomBar.getChildAt(1).performClick();
        idle();
        RecyclerView photos = ((FirstTabFragment) pages.fragments.get(1)).binding.recyclerView;
        assertEquals(1, photos.getChildCount());
        photos.getChildAt(0).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullViewArrayActivity.class.getName(), pager.getComponent().getClassName());
        // The extra must equal a list holding just the photo, so the pager receives the tab's
        // whole picture list.
        assertEquals(java.util.List.of(photo), pager.getSerializableExtra("imagesList"));
    }

    @Test
    public void savedStatusesOpenShareAndDelete() throws Exception {
        File status = file(StatusGalleryHost.savedFolder(), "s.jpg", 1_000_000L);
        // Presetting the flag skips the tutorial, which the assertNull below checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0).edit().putBoolean("istutshownlong", true).commit();
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.binding.bottomBar.getChildAt(2).performClick();
        idle();
        ThirdTabFragment tab = (ThirdTabFragment) ((FragmentListPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(2);
        View row = tab.recyclerView.getChildAt(0);
        // Share goes out through a chooser with the provider's URI.
        row.findViewById(R.id.status_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // No app can open it: NoAppToastRunnable says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tab.recyclerView.getChildAt(0).findViewById(R.id.status_thumbnail).performClick();
        idle();
        assertEquals(activity.getString(R.string.noApp_f), ShadowToast.getTextOfLatestToast());
        // Delete removes the file and the row, and says so.
        row.findViewById(R.id.status_delete).performClick();
        idle();
        assertFalse(status.exists());
        assertEquals(0, tab.adapter.items.size());
        assertEquals(View.VISIBLE, tab.emptyText.getVisibility());
        assertEquals(activity.getString(R.string.file_del), ShadowToast.getTextOfLatestToast());
    }
}
