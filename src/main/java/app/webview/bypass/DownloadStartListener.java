/*
 * Saves a file the WebView asks to download by passing its URL to FileDownloader, together with
 * the host activity cast to the type chosen by the mode fixed at construction. The mode picks one
 * of seven activity types, and the cast must match the activity actually passed in, or a
 * ClassCastException is thrown when a download starts. Every branch names the file from a prefix
 * plus the current time in milliseconds and gives it the .mp4 extension.
 */
package app.webview.bypass;

import android.webkit.DownloadListener;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import downloader.FileDownloader;

public final class DownloadStartListener implements DownloadListener {
    public final int mode;
    /**
     * The activity handed on to FileDownloader. Its runtime type has to agree with the mode,
     * because each branch casts it without a check.
     */
    public final AppCompatActivity activity;

    public DownloadStartListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Only the URL is used. The user agent, content disposition, MIME type and length reported by
     * the WebView are ignored, so a file is always saved as .mp4 whatever its real type. Two
     * downloads started in the same millisecond get the same base name.
     */
    @Override
    public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // mode selects which activity type this listener was created for
        switch (mode) {
            // Mode 0 is the only branch that uses the Facebook_video_ prefix. Modes 1 to 5 and the
            // default all use Tiktok_video_.
            case 0: {
                FacebookDownloadCloudBypassWebview_method_1 instance = (FacebookDownloadCloudBypassWebview_method_1) activity;
                FileDownloader.downloadFile(instance, downloadUrl, "Facebook_video_" + System.currentTimeMillis(), ".mp4");
                break;
            }
            case 1: {
                TikTokDownloadCloudBypassWebview instance = (TikTokDownloadCloudBypassWebview) activity;
                FileDownloader.downloadFile(instance, downloadUrl, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            }
            case 2: {
                TikTokDownloadCloudBypassWebview_method_2 instance = (TikTokDownloadCloudBypassWebview_method_2) activity;
                FileDownloader.downloadFile(instance, downloadUrl, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            }
            case 3: {
                TikTokDownloadCloudBypassWebview_method_3 instance = (TikTokDownloadCloudBypassWebview_method_3) activity;
                FileDownloader.downloadFile(instance, downloadUrl, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            }
            case 4: {
                TikTokDownloadCloudBypassWebview_method_4 instance = (TikTokDownloadCloudBypassWebview_method_4) activity;
                FileDownloader.downloadFile(instance, downloadUrl, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            }
            case 5: {
                TikTokDownloadCloudBypassWebview_method_5 instance = (TikTokDownloadCloudBypassWebview_method_5) activity;
                FileDownloader.downloadFile(instance, downloadUrl, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            }
            // Any mode outside 0 to 5, including 6 and negative values, lands here and expects the
            // method_7 activity.
            default: {
                TikTokDownloadCloudBypassWebview_method_7 instance = (TikTokDownloadCloudBypassWebview_method_7) activity;
                FileDownloader.downloadFile(instance, downloadUrl, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            }
        }
    }
}
