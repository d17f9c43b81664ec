/*
 * Receives the outcome of a URL lookup and loads the result into the WebView of a
 * TikTokDownloadCloudBypassWebview_method_6 activity. On success the given URL is loaded. On
 * failure a fixed fallback address, passed through ServerAddress.of, is loaded instead. The two
 * branches of each switch are identical, so the mode changes nothing.
 */
package app.webview.bypass;

import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.fenbenix.mehndidesigns.utils.ServerAddress;

import callback.UrlCallback;

public final class HomeUrlLoader implements UrlCallback {
    public final int mode;
    public final TikTokDownloadCloudBypassWebview_method_6 webview;

    public HomeUrlLoader(TikTokDownloadCloudBypassWebview_method_6 webview, int mode) {
        this.mode = mode;
        this.webview = webview;
    }

    @Override
    public void onFailure() {
        switch (mode) {
            case 0:
                webview.binding.webView.loadUrl(ServerAddress.of("https://getvidtik.com/"));
                break;
            default:
                webview.binding.webView.loadUrl(ServerAddress.of("https://getvidtik.com/"));
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
        switch (mode) {
            case 0:
                webview.binding.webView.loadUrl(url);
                break;
            default:
                webview.binding.webView.loadUrl(url);
                break;
        }
    }
}
