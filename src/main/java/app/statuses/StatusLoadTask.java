/*
 * onPreExecute shows the owner's loading view, doInBackground collects rows, and onPostExecute
 * hands the stories to owner.showStatuses and then posts ReloadRunnable messages. Rows are
 * Object[] {name, uri, path, lastModified}, and index 3 is always a boxed Long so that toStories
 * can sort on it. The static helpers isMedia, listDirectory and toStories are also used by
 * RecyclerFragment, which reads the same four directories without a task.
 */
package app.statuses;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;

import com.fenbenix.mehndidesigns.models.WAStoryModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads the WhatsApp statuses in the background: kind 1 reads the folders granted in the folder
 * picker and the plain status directories; other kinds read the plain directories only. The list,
 * images and videos newest first, goes to the owner screen.
 */
public final class StatusLoadTask extends AsyncTask<Void, Void, ArrayList> {
    /**
     * The paths are relative, and each is joined to the external storage root. A missing directory
     * adds nothing.
     */
    public static final String[] STATUS_DIRS = {
            "WhatsApp/Media/.Statuses",
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses",
            "WhatsApp Business/Media/.Statuses",
            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"};

    public final StatusesFragment owner;
    public final Activity activity;
    public final int kind;

    public StatusLoadTask(StatusesFragment owner, Activity activity, int kind) {
        this.owner = owner;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected void onPreExecute() {
        // The loading view may still be null if the owner's views have not been created.
        if (owner.loadingView != null) owner.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList doInBackground(Void... voids) {
        ArrayList<Object[]> found = new ArrayList<>();
        if (kind == 1) {
            // A tree URI is looked up under StatusesFragment.treeKey for each of the two codes. A
            // code with nothing saved is skipped.
            for (int code : new int[]{1012, 1013}) {
                String tree = activity.getSharedPreferences(StatusesFragment.PREFS, Context.MODE_PRIVATE).getString(StatusesFragment.treeKey(code), null);
                if (tree != null) listTree(activity, Uri.parse(tree), found);
            }
        }
        for (String dir : STATUS_DIRS) {
            listDirectory(new File(Environment.getExternalStorageDirectory(), dir), found);
        }
        return toStories(found);
    }

    @Override
    protected void onPostExecute(ArrayList statuses) {
        owner.showStatuses(statuses);
        // The "refresh done" step, ReloadRunnable 2, runs only if the swipe spinner is showing,
        // while ReloadRunnable 3 always runs after it.
        if (owner.swipeRefreshLayout != null && owner.swipeRefreshLayout.isRefreshing()) {
            activity.runOnUiThread(new ReloadRunnable(owner, 2));
        }
        activity.runOnUiThread(new ReloadRunnable(owner, 3));
    }

    /** True for the file names of images and videos a status can be. */
    public static boolean isMedia(String name, String mime) {
        // Dot-names are rejected before the MIME type is checked. For example, ".nomedia" gives
        // false, "A.MP4" with a null MIME type is lower-cased and gives true, and "x.bin" with
        // "video/mp4" gives true.
        if (name == null || name.startsWith(".")) return false;
        if (mime != null && (mime.startsWith("image/") || mime.startsWith("video/"))) return true;
        String n = name.toLowerCase();
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".gif") || n.endsWith(".mp4") || n.endsWith(".webm");
    }

    /** Adds {name, uri, path, lastModified} of each status file in a plain directory. */
    public static void listDirectory(File dir, ArrayList<Object[]> out) {
        // listFiles returns null for a missing or unreadable directory, which simply adds nothing.
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile() && isMedia(f.getName(), null)) {
                out.add(new Object[]{f.getName(), Uri.fromFile(f), f.getAbsolutePath(), f.lastModified()});
            }
        }
    }

    /** Adds {name, uri, path, lastModified} of each status document in a granted folder. */
    public static void listTree(Context context, Uri treeUri, ArrayList<Object[]> out) {
        // Only the direct children of the granted tree's root document are listed. Subfolders are
        // not entered.
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        String[] columns = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.COLUMN_LAST_MODIFIED};
        // The cursor columns follow the array above: 0 is the id, 1 the display name, 2 the MIME
        // type and 3 the last-modified time. The try-with-resources closes the cursor, and the
        // query may return null.
        try (Cursor c = context.getContentResolver().query(children, columns, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String name = c.getString(1);
                if (isMedia(name, c.getString(2))) {
                    Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, c.getString(0));
                    // Documents have no file path, so the URI string stands in as the path. A
                    // missing date becomes 0 and sorts last.
                    out.add(new Object[]{name, uri, uri.toString(), c.isNull(3) ? 0L : c.getLong(3)});
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** The found files as status rows, newest first. */
    public static ArrayList toStories(ArrayList<Object[]> found) {
        // Comparing b to a gives descending order, so a row modified at 200 comes before one at
        // 100.
        Collections.sort(found, (a, b) -> Long.compare((Long) b[3], (Long) a[3]));
        ArrayList stories = new ArrayList();
        for (Object[] f : found) {
            // The file name is passed both as the first and as the fourth constructor argument.
            stories.add(new WAStoryModel((String) f[0], (Uri) f[1], (String) f[2], (String) f[0]));
        }
        return stories;
    }
}
