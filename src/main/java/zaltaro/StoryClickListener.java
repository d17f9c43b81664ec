/*
 * Handles taps on a status row. For type 0 it builds a viewing intent on the main thread. For type
 * 1 it copies the status's content into the saved folder on a background thread and posts the
 * outcome back to the UI thread. A success shows SavedToastRunnable with the folder path; any
 * exception shows an error toast.
 */
package zaltaro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.models.WAStoryModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import common.ShareHelper;
import compat.FileUriHelper;
import statusgallery.StatusGalleryHost;

/**
 * A status row of MediaListAdapter: type 0 (the picture) opens the status in a viewer, type 1 (the
 * row) saves a copy into the saved statuses folder and then says where (SavedToastRunnable).
 */
public final class StoryClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final WAStoryModel story;
    public final int type;

    public StoryClickListener(MediaListAdapter adapter, WAStoryModel story, int type) {
        this.adapter = adapter;
        this.story = story;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        Activity activity = adapter.activity;
        if (type == 0) {
            Uri uri = story.getUri();
            // A file-scheme URI is turned into a content URI under the package name plus .provider
            // authority. On API 24 and above, a raw file URI passed to another app throws. Content
            // URIs pass through unchanged.
            if ("file".equals(uri.getScheme())) {
                uri = FileUriHelper.getUriForFile(activity, new File(uri.getPath()), activity.getPackageName() + ".provider");
            }
            String mime = story.getFilename().endsWith(".mp4") ? "video/*" : "image/*";
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime).addFlags(ShareHelper.grantFlags));
            } catch (ActivityNotFoundException e) {
                // When no installed app handles the type, the user sees a message instead of the
                // activity crashing.
                com.bumptech.glide.AppUtils.showLongToast(activity, activity.getString(R.string.noApp_f));
            }
            return;
        }
        // The copy runs on a new thread so that disk and content-resolver I/O stay off the main
        // thread. Both outcomes return through runOnUiThread, because toasts are shown from there.
        new Thread(() -> {
            File folder = StatusGalleryHost.savedFolder();
            // The result of mkdirs is ignored. If the folder can't be made, the FileOutputStream
            // below throws and the error toast appears.
            folder.mkdirs();
            // Try-with-resources closes both streams, output first, even when the copy fails. A
            // saved file of the same name is overwritten.
            try (InputStream in = activity.getContentResolver().openInputStream(story.getUri());
                 OutputStream out = new FileOutputStream(new File(folder, story.getFilename()))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // Runs only after the whole stream has been copied. The path gets a trailing slash
                // before it is handed on.
                activity.runOnUiThread(new SavedToastRunnable(adapter, folder.getAbsolutePath() + "/", story, 0));
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> com.bumptech.glide.AppUtils.showLongToast(activity, activity.getString(R.string.error_occ)));
            }
        }).start();
    }
}
