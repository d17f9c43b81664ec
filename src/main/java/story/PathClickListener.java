/*
 * Handles taps on story file rows of MediaListAdapter. The file path's suffix picks video or image
 * handling, either for MediaOpener or for a share intent through a FileProvider URI.
 */
package story;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.fenbenix.mehndidesigns.R;

import java.io.File;

import common.ShareHelper;
import compat.FileUriHelper;
import media.MediaOpener;
import zaltaro.MediaListAdapter;

/** A story file row of MediaListAdapter: kind 0 (the row) opens the file, kind 1 (the action icon) shares it. */
public final class PathClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final String path;
    public final int kind;

    public PathClickListener(MediaListAdapter adapter, String path, int kind) {
        this.adapter = adapter;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = adapter.activity;
        // Only the .mp4 suffix counts as video; any other file is handled as an image.
        boolean video = path.endsWith(".mp4");
        if (kind == 0) {
            // The mode passed is "v" for video and "i" for anything else.
            MediaOpener.open(activity, path, video ? "v" : "i");
            return;
        }
        // The authority is the package name plus ".provider". ShareHelper.grantFlags is added so
        // the chosen app can read the URI.
        Intent send = new Intent(Intent.ACTION_SEND).setType(video ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_STREAM, FileUriHelper.getUriForFile(activity, new File(path), activity.getPackageName() + ".provider"))
                .addFlags(ShareHelper.grantFlags);
        try {
            activity.startActivity(Intent.createChooser(send, null));
        } catch (ActivityNotFoundException e) {
            com.bumptech.glide.AppUtils.showLongToast(activity, activity.getString(R.string.noApp_f));
        }
    }
}
