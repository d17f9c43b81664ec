package fonts;

import android.webkit.WebView;

/** A WebView kept for background page work until it is released (PostedAction case 28). */
public final class BackgroundWebViewHolder {
    public static WebView webView;

    public static void setWebView(WebView view) {
        webView = view;
    }
}
