/*
 * Runs the downloader home activity under Robolectric, against fake shared storage and a fake
 * package manager, to check both status pages: the folder picker each installed app opens, keeping
 * a granted document tree, listing image and video files newest first, pull-to-refresh, the
 * storage permission request on older platforms, and opening or saving a status. Tests create
 * files with status, register packages with install, open a page with open, then wait with await,
 * because listing runs in the background and posts its result to the main looper. GrantedFolder
 * serves a picked tree.
 */
package app.statuses;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import statusgallery.StatusGalleryHost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The WhatsApp statuses pages of the downloader home: folder picker, grant, list, open and save. */
@RunWith(RobolectricTestRunner.class)
public class StatusesTest {
    /**
     * Path, relative to shared storage, of the statuses folder most tests fill.
     */
    static final String WA = "WhatsApp/Media/.Statuses";
    /**
     * Authority GrantedFolder is registered under, used to build the tree uri handed back from the
     * picker.
     */
    static final String AUTHORITY = "test.statuses.documents";
    MainActivity home;

    /**
     * The system's documents provider for a granted folder: the children of its tree are the files
     * of dir (a plain provider: Robolectric's resolver asks in the old query form, which a
     * DocumentsProvider refuses).
     */
    public static class GrantedFolder extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; a test sets the folder before
         * registering it.
         */
        static File dir;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor.RowBuilder.add by column name fills only the columns in the caller's
            // projection and skips the others.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Each file in the folder becomes one child row whose document id and display name are
            // both the file name, so its document uri is the tree plus that name.
            for (File f : dir.listFiles()) {
                cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, f.getName()).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                        .add(Document.COLUMN_LAST_MODIFIED, f.lastModified());
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations are no-ops; the listing only queries.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the background work has posted its answer. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds: the sleep lets the background thread
        // work, and each idle delivers what it posted. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The device's shared storage (a new folder in each test). */
    static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    static File status(String dir, String name, long modified) throws Exception {
        // The file's contents are its own name, so a saved copy can be checked by reading it back;
        // the modified time decides the listing order.
        File file = new File(storage(), dir + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(modified);
        return file;
    }

    static void install(String pkg) {
        // A PackageInfo with only a package name is enough for the package manager to report the
        // app as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    void open(int button) {
        // Registers the storage root as the primary emulated volume before the activity is built,
        // so the pages find shared storage there; setup then runs the activity through to resumed
        // before the page button is clicked.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("emulated", storage(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                        .setIsPrimary(true).setIsEmulated(true).build());
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        idle();
    }

    RecyclerView list() {
        return home.findViewById(R.id.status_list);
    }

    /**
     * Counts adapter items rather than laid-out child views; tests that inspect row views wait on
     * the child count instead.
     */
    int rows() {
        return list().getAdapter().getItemCount();
    }

    String text(int id) {
        return home.getString(id);
    }

    /** Pulls the list down as a finger does. */
    void pull() {
        View refresh = home.findViewById(R.id.status_refresh);
        long t = SystemClock.uptimeMillis();
        // One drag at x=100 from y=10 down to y=400, down, move and up, all with the same
        // timestamp.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    ShadowActivity.IntentForResult pickWhatsAppFolder() {
        home.findViewById(R.id.btn_whatsapp).performClick();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    @Test
    public void opensThePickerAtTheStatusesFolderOfAnInstalledApp() {
        // The app is installed and its statuses folder exists under Android/media.
        install("com.whatsapp");
        new File(storage(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").mkdirs();
        open(R.id.btn_home_statuses);
        ShadowActivity.IntentForResult picker = pickWhatsAppFolder();
        // Only the low 16 bits of the request code are compared.
        assertEquals(1012, picker.requestCode & 0xffff);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        Uri initial = picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        // The picker starts at the primary volume's document for the folder, with the colon,
        // slashes and spaces in the path percent-encoded.
        assertTrue(initial.toString(), initial.toString().endsWith("/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"));
        // All three grant flags must be set; masking ignores any other flags on the intent.
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;
        assertEquals(grants, picker.intent.getFlags() & grants);

        // Business is not installed yet, so no picker starts and the not-installed toast shows.
        home.findViewById(R.id.btn_whatsapp_business).performClick();
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertEquals(text(R.string.appnotinstalled), ShadowToast.getTextOfLatestToast());
        install("com.whatsapp.w4b");
        // This folder sits at the storage root rather than under Android/media, and the initial
        // uri follows it.
        new File(storage(), "WhatsApp Business/Media/.Statuses").mkdirs();
        home.findViewById(R.id.btn_whatsapp_business).performClick();
        picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1013, picker.requestCode & 0xffff);
        initial = picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        assertTrue(initial.toString(), initial.toString().endsWith("/document/primary%3AWhatsApp%20Business%2FMedia%2F.Statuses"));
    }

    @Test
    public void keepsTheGrantedFolderAndListsItsStatuses() throws Exception {
        // b.jpg (modified at 2000) is newer than a.mp4 (1000), so it must be the first row.
        GrantedFolder.dir = status("picked", "b.jpg", 2000).getParentFile();
        status("picked", "a.mp4", 1000);
        Robolectric.setupContentProvider(GrantedFolder.class, AUTHORITY);
        install("com.whatsapp");
        open(R.id.btn_home_statuses);
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "statuses");
        // Hands the tree back as the picker's result with read and persistable grants, as the
        // system picker would.
        shadowOf(home).receiveResult(pickWhatsAppFolder().intent, Activity.RESULT_OK,
                new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        await(() -> rows() == 2);
        // The tree is stored under a key carrying the request code of the picker that returned it.
        assertEquals(tree.toString(), home.getSharedPreferences(StatusesFragment.PREFS, 0).getString("status_tree_1012", null));
        assertEquals(tree, home.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        // The first listed item's uri is b.jpg's document inside the granted tree.
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, "b.jpg"),
                ((com.fenbenix.mehndidesigns.models.WAStoryModel) ((zaltaro.MediaListAdapter) list().getAdapter()).items.get(0)).getUri());
    }

    @Test
    public void aCancelledPickKeepsAndListsNothing() throws Exception {
        install("com.whatsapp");
        open(R.id.btn_home_statuses);
        // A cancelled pick returns no data intent at all.
        shadowOf(home).receiveResult(pickWhatsAppFolder().intent, Activity.RESULT_CANCELED, null);
        await(() -> home.findViewById(R.id.status_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows());
        assertTrue(home.getSharedPreferences(StatusesFragment.PREFS, 0).getAll().isEmpty());
        assertTrue(home.getContentResolver().getPersistedUriPermissions().isEmpty());
    }

    @Test
    public void listsStatusImagesAndVideosNewestFirstAndRefreshes() throws Exception {
        // Two media files in two folders plus a text file: the text file is skipped, and new.mp4
        // (2000) lists before old.jpg (1000) even though it is in the business folder.
        status(WA, "old.jpg", 1000);
        status("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses", "new.mp4", 2000);
        status(WA, "notes.txt", 3000);
        open(R.id.btn_home_statuses);
        await(() -> rows() == 2 && list().getChildCount() == 2);
        View first = list().getChildAt(0), second = list().getChildAt(1);
        assertEquals("new.mp4", ((TextView) first.findViewById(R.id.profileUserName)).getText().toString());
        // The play button shows on a video row and is INVISIBLE, not GONE, on an image row.
        assertEquals(View.VISIBLE, first.findViewById(R.id.playButtonImage).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.playButtonImage).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.status_loading).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.status_empty).getVisibility());

        // A newer file added after the first listing shows up only after a pull refreshes the
        // list.
        status(WA, "newest.jpg", 4000);
        pull();
        await(() -> text(R.string.refre).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, rows());
        // Refreshing ends with the spinner stopped.
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) home.findViewById(R.id.status_refresh)).isRefreshing());
    }

    @Test
    public void statusFoldersPageListsEveryStatusDirectoryAndRefreshes() throws Exception {
        status(WA, "a.jpg", 1000);
        File business = status("WhatsApp Business/Media/.Statuses", "business.jpg", 2000);
        open(R.id.btn_home_status_folders);
        await(() -> rows() == 2);
        // This page hides the app picker buttons.
        assertEquals(View.GONE, home.findViewById(R.id.status_buttons).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.status_loading).getVisibility());
        // Both files are removed, so the refresh lists nothing and the empty view shows.
        new File(storage(), WA + "/a.jpg").delete();
        business.delete();
        pull();
        await(() -> text(R.string.refre).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, home.findViewById(R.id.status_empty).getVisibility());
    }

    @Test
    public void withoutStorageAccessBothPagesAskForItWithCode123() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces API 29, where storage access needs the runtime permission; the finally block
        // restores the static field, because it outlives this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            for (int page : new int[]{R.id.btn_home_statuses, R.id.btn_home_status_folders}) {
                open(page);
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                // Accepting the explanation dialog is what triggers the permission request.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle();
                ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
                assertEquals(123, request.requestCode);
                assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void opensAStatusAndSavesACopy() throws Exception {
        status(WA, "a.jpg", 1000);
        open(R.id.btn_home_statuses);
        await(() -> list().getChildCount() == 1);
        View row = list().getChildAt(0);
        row.findViewById(R.id.mainImageView).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        // The viewer gets a content uri from the app's file provider, whose scheme and authority
        // fill exactly the first 45 characters.
        assertEquals("content://com.fenbenix.mehndidesigns.provider", viewer.getData().toString().substring(0, 45));
        // From here, starting an activity with no handler fails, so the second tap shows the
        // no-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.mainImageView).performClick();
        assertEquals(text(R.string.noApp_f), ShadowToast.getTextOfLatestToast());

        // Tapping the row itself, not the image, saves a copy into the saved folder.
        row.performClick();
        File saved = new File(StatusGalleryHost.savedFolder(), "a.jpg");
        String message = "Saved to " + StatusGalleryHost.savedFolder().getAbsolutePath() + "/a.jpg";
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a.jpg", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void aStatusGoneBeforeSavingShowsTheError() throws Exception {
        File file = status(WA, "gone.jpg", 1000);
        open(R.id.btn_home_statuses);
        await(() -> list().getChildCount() == 1);
        // The file vanishes after it is listed, so the save fails, shows the error toast and
        // leaves no copy behind.
        file.delete();
        list().getChildAt(0).performClick();
        await(() -> text(R.string.error_occ).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(StatusGalleryHost.savedFolder(), "gone.jpg").exists());
    }
}
