/*
 * Builds a share, view or repost intent for one status file through a FileProvider content URI.
 * When no activity can handle the intent, it reports that through NoAppToastRunnable, passing the
 * same kind.
 */
package statussaver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import provider.BaseFileProvider;

import com.fenbenix.mehndidesigns.activities.ContentListAdapter;
import com.fenbenix.mehndidesigns.models.StatusSaverGalleryModel;

import java.io.File;

import zaltaro.NoAppToastRunnable;

/**
 * A saved status row's file actions: kind 0 opens it, 1 shares it, 2 reposts it to WhatsApp. With
 * no app for the action, NoAppToastRunnable says so.
 */
public final class StatusFileClickListener implements View.OnClickListener {
    public final ContentListAdapter adapter;
    public final StatusSaverGalleryModel model;
    public final File file;
    public final int kind;

    /**
     * Always kind 0, which opens the file.
     */
    public StatusFileClickListener(ContentListAdapter adapter, StatusSaverGalleryModel model, File file) {
        this.adapter = adapter;
        this.model = model;
        this.file = file;
        this.kind = 0;
    }

    public StatusFileClickListener(ContentListAdapter adapter, File file, StatusSaverGalleryModel model, int kind) {
        this.adapter = adapter;
        this.model = model;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be an Activity, or this cast throws.
        Activity activity = (Activity) adapter.context;
        // The authority is the package name plus ".provider", which must match the declared
        // provider.
        Uri uri = BaseFileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        String type = file.getName().endsWith(".mp4") ? "video/*" : "image/*";
        Intent intent;
        if (kind == 0) {
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
        } else {
            intent = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri);
            if (kind == 2) {
                // Restricting the intent to the WhatsApp package skips the chooser. If that app is
                // absent, startActivity throws and the catch below runs.
                intent.setPackage("com.whatsapp");
            }
        }
        // Without this flag, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Only kind 1 shows a chooser.
            activity.startActivity(kind == 1 ? Intent.createChooser(intent, null) : intent);
        } catch (ActivityNotFoundException e) {
            activity.runOnUiThread(new NoAppToastRunnable(adapter, kind));
        }
    }
}
