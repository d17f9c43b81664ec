package app.webview.bypass;

import android.webkit.WebView;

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
                ((WebView) webview.binding.webView).loadUrl(ServerAddress.of("https://getvidtik.com/"));
                break;
            default:
                ((WebView) webview.binding.webView).loadUrl(ServerAddress.of("https://getvidtik.com/"));
                break;
        }
    }

    @Override
    public void onSuccess(String s) {
        switch (mode) {
            case 0:
                ((WebView) webview.binding.webView).loadUrl(s);
                break;
            default:
                ((WebView) webview.binding.webView).loadUrl(s);
                break;
        }
    }
}
