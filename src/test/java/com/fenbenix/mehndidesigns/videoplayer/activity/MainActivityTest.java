/*
 * Covers the video-player home: a storage permission gate, then tabs with videos and folders pages
 * filled from the media store. library inserts rows into the shadow media store and writes a
 * 2048-byte file at each row's stored path. start optionally grants READ_MEDIA_VIDEO, builds the
 * activity and keeps its controller for later configuration changes. await pumps the main looper
 * while loading finishes. Folder detail and search screens are reached by replaying the intents
 * the home starts, and rotation and a stored grid choice are checked against the list's layout
 * manager.
 */
package com.fenbenix.mehndidesigns.videoplayer.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.customizeUI.WrapContentGridLayoutManager;
import com.fenbenix.mehndidesigns.videoplayer.customizeUI.WrapContentLinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.folder.FolderInfo;
import app.video.ui.VideoListFragment;
import permissions.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video home: storage gate, videos and folders tabs, folder detail, playing, search, rotation. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start and used by tests that need the same activity later, through controller.get()
     * or a configuration change.
     */
    ActivityController<MainActivity> controller;

    /** Puts these videos ("folder/name") into the media store, and their files where it keeps them. */
    static void library(String... videos) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (String video : videos) {
            ContentValues row = new ContentValues();
            // Example: Movies/Clips/Eel.mp4 gives display name Eel.mp4 and relative path
            // Movies/Clips/, with the trailing slash kept.
            row.put("_display_name", video.substring(video.lastIndexOf('/') + 1));
            row.put("relative_path", video.substring(0, video.lastIndexOf('/') + 1));
            // 65000 ms is the 01:05 the videos tab is asserted to show.
            row.put("duration", 65000L);
            row.put("resolution", "1280x720");
            // The new row is queried back for _data, the path the store assigned, and a file is
            // written there so size and path exist on disk; 2048 bytes shows as 2.00 Kb.
            try (Cursor cursor = resolver.query(resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row), new String[]{"_data"}, null, null, null)) {
                cursor.moveToFirst();
                File file = new File(cursor.getString(0));
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), new byte[2048]);
            }
        }
    }

    /**
     * Up to 300 rounds of a 10 ms real sleep and 100 ms of looper time, then the test fails if
     * done still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Sends one down, four evenly spaced moves and an up over 50 ms of event time; from y 10 to
     * 600 the moves land at 157.5, 305, 452.5 and 600.
     */
    static void swipe(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static TextView tab(MainActivity activity, int position) {
        // The tab layout's first child holds one view per tab; position 1 is the Folders tab.
        return (TextView) ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(position);
    }

    /** The folders page's list: the list that holds the folder rows. */
    static RecyclerView folders(MainActivity activity) {
        View row = activity.findViewById(R.id.txtFolderName);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return (RecyclerView) row.getParent();
    }

    static boolean listed(MainActivity activity) {
        // The list counts as loaded once the fragment has an adapter and its refresh spinner has
        // stopped.
        return activity.videoListFragment.adapter != null && !activity.videoListFragment.refreshLayout.isRefreshing();
    }

    MainActivity start(boolean granted) {
        // Granting before setup means the activity finds access already given; without it the
        // explanatory dialog comes first.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** The video home with its videos listed. */
    VideoListFragment videos() throws Exception {
        library("Movies/Beach.mp4", "Movies/Cat.mp4", "DCIM/Camera/Dog.mp4");
        MainActivity activity = start(true);
        await(() -> activity.videoListFragment.adapter != null && activity.videoListFragment.recyclerView.getChildCount() == 3);
        return activity.videoListFragment;
    }

    /**
     * Accepts the explanatory dialog, checks READ_MEDIA_VIDEO was requested, and replays the
     * result; on a grant the shadow permission is also set so later checks agree with it.
     */
    void answer(MainActivity activity, boolean grant) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, asked[0]);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void storageGateBuildsTabsOnlyOnceAccessIsGranted() throws Exception {
        MainActivity activity = start(false);
        assertEquals("Storage permission required for fetch videos", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Two refusals leave tabLayout null and end in a toast repeating the dialog's message; the
        // third answer grants and the Folders tab appears.
        answer(activity, false);
        answer(activity, false);
        assertEquals("Storage permission required for fetch videos", ShadowToast.getTextOfLatestToast());
        assertNull(activity.tabLayout);
        answer(activity, true);
        assertEquals("Folders", tab(activity, 1).getText().toString());
        await(() -> listed(activity));
    }

    @Test
    public void belowApi33AccessIsAskedThroughThePermissionTask() throws Exception {
        MainActivity activity = start(false);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The older storage permissions are driven through the activity's permissionTask; a grant
        // builds the tabs, while a refusal leaves tabLayout null and finishes the activity.
        AppContextHolder.requestPermission(activity, storage[0], activity.permissionTask);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(code, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Folders", tab(activity, 1).getText().toString());
        await(() -> listed(activity));

        MainActivity refused = start(false);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        AppContextHolder.requestPermission(refused, storage[0], refused.permissionTask);
        refused.onRequestPermissionsResult(shadowOf(refused).getLastRequestedPermission().requestCode, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(refused.tabLayout);
        assertTrue(refused.isFinishing());
    }

    @Test
    public void videosTabListsTheLibraryAndPullToRefreshReloadsIt() throws Exception {
        VideoListFragment fragment = videos();
        RecyclerView list = fragment.recyclerView;
        // Row 0 is Dog and row 1 is Cat, the order the assertions below rely on.
        View dog = list.getChildAt(0), cat = list.getChildAt(1);
        assertTrue(text(dog, R.id.txtVideoTitle).startsWith("Dog-"));
        assertEquals("01:05", text(dog, R.id.txtVideoDuration));
        // The path line joins the size, 2048 bytes as 2.00 Kb, with the file path; the regex
        // allows any text between Cat- and mp4.
        assertTrue(text(cat, R.id.txtVideoPath).matches("2.00 Kb \\| /.*/Movies/Cat-.*mp4"));
        // Row 0, 11, 22 ... is of the second type and shows its ad slot.
        assertEquals(View.VISIBLE, dog.findViewById(R.id.native_adView).getVisibility());
        assertEquals(View.GONE, cat.findViewById(R.id.native_adView).getVisibility());

        // A fourth file added after the first load can only show up through a refresh, which the
        // downward swipe on the refresh layout starts.
        library("Movies/Eel.mp4");
        swipe(fragment.refreshLayout, 100, 10, 100, 600);
        assertTrue(fragment.refreshLayout.isRefreshing());
        await(() -> list.getChildCount() == 4 && !fragment.refreshLayout.isRefreshing());
    }

    @Test
    public void emptyLibraryShowsAnEmptyList() throws Exception {
        MainActivity activity = start(true);
        await(() -> listed(activity));
        // With no rows inserted the adapter still exists and holds zero items.
        assertEquals(0, activity.videoListFragment.adapter.getItemCount());
    }

    @Test
    public void folderRowOpensItsVideos() throws Exception {
        videos();
        MainActivity activity = controller.get();
        tab(activity, 1).performClick();
        // The three videos lie in two folders, so two folder rows are awaited after switching to
        // the Folders tab.
        await(() -> activity.findViewById(R.id.txtFolderName) != null && folders(activity).getChildCount() == 2);
        RecyclerView folders = folders(activity);
        // Row order is not assumed; the Movies row is chosen by its name.
        View movies = text(folders.getChildAt(0), R.id.txtFolderName).equals("Movies") ? folders.getChildAt(0) : folders.getChildAt(1);
        // Movies holds Beach and Cat, hence 2 Video.
        assertEquals("2 Video", text(movies, R.id.txtFolderSize));
        movies.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderDetailActivity.class.getName(), intent.getComponent().getClassName());
        FolderDetailActivity detail = Robolectric.buildActivity(FolderDetailActivity.class, intent).setup().get();
        await(() -> detail.videoListFragment.recyclerView.getChildCount() == 2);
        assertEquals("Movies", detail.getActionBar().getTitle().toString());
        assertTrue(text(detail.videoListFragment.recyclerView.getChildAt(0), R.id.txtVideoTitle).startsWith("Cat-"));
    }

    @Test
    public void searchFiltersByTitlePlaysAResultAndClosesOnCollapse() throws Exception {
        videos();
        // The search menu item starts SearchActivity, which is replayed here from the captured
        // intent.
        shadowOf(controller.get()).clickMenuItem(R.id.action_search);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The query ca matches one of the three titles, Cat.
        search.searchView.setQuery("ca", false);
        await(() -> search.resultAdapter.getItemCount() == 1 && ((RecyclerView) search.findViewById(R.id.recyclerView)).getChildCount() == 1);
        ((RecyclerView) search.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Clicking a result makes it the helper's current item and starts PlayVideoActivity for a
        // result.
        assertTrue(Appcontroller.helper.currentItem.title.startsWith("Cat-"));
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(search).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ((android.widget.Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).collapseActionView();
        assertTrue(search.isFinishing());
    }

    @Test
    public void rotationRelaysTheListAndKeepsItsRows() throws Exception {
        VideoListFragment fragment = videos();
        RecyclerView.LayoutManager before = fragment.recyclerView.getLayoutManager();
        // A copy of the current configuration with landscape orientation, applied through the
        // controller as a rotation.
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        shadowOf(Looper.getMainLooper()).idle();
        // Rotation must put in a new linear layout manager while keeping all three rows.
        assertTrue(fragment.recyclerView.getLayoutManager() instanceof WrapContentLinearLayoutManager);
        assertTrue(fragment.recyclerView.getLayoutManager() != before);
        assertEquals(3, fragment.recyclerView.getChildCount());
    }

    @Test
    public void aStoredGridChoiceIsKeptWhenTheListIsMadeAndRotated() throws Exception {
        // TOGGLE_ALBUM_GRID set to true in the default preferences gives a grid manager when the
        // list is built, and the grid survives rotation.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("TOGGLE_ALBUM_GRID", true).commit();
        VideoListFragment fragment = videos();
        assertTrue(fragment.recyclerView.getLayoutManager() instanceof WrapContentGridLayoutManager);
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertTrue(fragment.recyclerView.getLayoutManager() instanceof WrapContentGridLayoutManager);
    }

    @Test
    public void aSubfolderIsAFolderOfItsOwn() throws Exception {
        // Clips sits inside Movies yet becomes its own folder with one video, while Movies keeps
        // its two direct files, so helper.folders has two entries.
        library("Movies/Beach.mp4", "Movies/Cat.mp4", "Movies/Clips/Eel.mp4");
        MainActivity activity = start(true);
        await(() -> listed(activity));
        assertEquals(2, Appcontroller.helper.folders.size());
        for (Object folder : Appcontroller.helper.folders) {
            assertEquals(((FolderInfo) folder).title.equals("Clips") ? 1 : 2, ((FolderInfo) folder).items.size());
        }
    }

    @Test
    public void tabsAndPagesStayInStep() throws Exception {
        videos();
        MainActivity activity = controller.get();
        // After selecting tab 1, a swipe 280 pixels to the right moves the pager back to page 0,
        // and tab 0 must follow.
        tab(activity, 1).performClick();
        swipe(activity.viewPager, 20, 300, 300, 300);
        assertTrue(tab(activity, 0).isSelected());
    }
}
