package zaltaro;

import android.app.Activity;
import android.content.Context;

/**
 * One download the user is choosing for: the page link with its title and download id (a
 * youtube-dl format choice), or a found video address with its file-name prefix.
 */
public class DownloadSession {
    public final Context context;
    public final Activity activity;
    public final String url;
    public final String title;
    public final String downloadId;
    public final String videoUrl;
    public final String namePrefix;

    public DownloadSession(Activity activity, String url, String title, String downloadId) {
        this.context = activity;
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.downloadId = downloadId;
        this.videoUrl = null;
        this.namePrefix = null;
    }

    public DownloadSession(Context context, String videoUrl, String namePrefix) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.url = videoUrl;
        this.title = namePrefix;
        this.downloadId = null;
        this.videoUrl = videoUrl;
        this.namePrefix = namePrefix;
    }
}
