package fonts;

import android.content.Context;
import android.webkit.WebView;

/** A WebView kept for background page work, made on first use and released when done. */
public final class FontRequestHolder {
    public static WebView webView;

    public static WebView get(Context context) {
        if (webView == null) webView = new WebView(context.getApplicationContext());
        return webView;
    }

    public static void setWebView(WebView view) {
        webView = view;
    }
}
