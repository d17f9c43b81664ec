/*
 * Saves a file that the WebView of a TikTokDownloadCloudBypassWebview_method_6 activity asks to
 * download. It hands the URL to FileDownloader with a name built from Tiktok_video_ plus the
 * current time in milliseconds, and the .mp4 extension. Both switch branches are the same, so the
 * mode has no effect.
 */
package app.webview.bypass;

import android.webkit.DownloadListener;

import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;

import downloader.FileDownloader;

public final class WebViewDownloadListener implements DownloadListener {
    public final int mode;
    public final TikTokDownloadCloudBypassWebview_method_6 webview;

    public WebViewDownloadListener(TikTokDownloadCloudBypassWebview_method_6 webview, int mode) {
        this.mode = mode;
        this.webview = webview;
    }

    /**
     * Only the URL is used; the user agent, content disposition, MIME type and length are ignored,
     * so every file gets .mp4.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (mode) {
            case 0: {
                FileDownloader.downloadFile(webview, url, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            }
            default: {
                FileDownloader.downloadFile(webview, url, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            }
        }
    }
}
