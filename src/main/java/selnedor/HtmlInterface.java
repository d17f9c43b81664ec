package selnedor;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.fenbenix.mehndidesigns.extraFeatures.TikTokWebview;

public final class HtmlInterface {
    public final TikTokWebview webview;

    /**
     * Called from page JavaScript, on the WebView's bridge thread, with the page URL and its HTML;
     * the work runs on the UI thread.
     */
    @JavascriptInterface
    public void showHTML(String url, String html) {
        webview.runOnUiThread(() -> {
            // Only HTML that differs from the stored lastHtml reveals the fab and replaces the
            // stored copy; identical repeats do nothing.
            if (!html.equals(webview.lastHtml)) {
                webview.fabHolder.fab.setVisibility(View.VISIBLE);
                webview.lastHtml = html;
                System.out.println("myhtml URL is =" + url);
                System.out.println("myhtml res =".concat(html));
            }
        });
    }

    public HtmlInterface(TikTokWebview webview) {
        this.webview = webview;
    }
}
