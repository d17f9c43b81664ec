package media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.fenbenix.mehndidesigns.R;

import java.io.File;

import common.ShareHelper;
import compat.FileUriHelper;

/**
 * Opens a downloaded file in an app that shows it: kind "a" audio, "v" video, anything else an
 * image. The file goes out through the app's file provider; a missing file or no such app is said.
 */
public class MediaOpener {
    public static void open(Activity activity, String path, String kind) {
        File file = new File(path);
        if (!file.exists()) {
            com.bumptech.glide.AppUtils.showToast(activity, activity.getString(R.string.file_del));
            return;
        }
        String type = "a".equals(kind) ? "audio/*" : "v".equals(kind) ? "video/*" : "image/*";
        Uri uri = FileUriHelper.getUriForFile(activity, file, activity.getPackageName() + ".provider");
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(ShareHelper.grantFlags);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            com.bumptech.glide.AppUtils.showLongToast(activity, activity.getString(R.string.noApp_f));
        }
    }
}
