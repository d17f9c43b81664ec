package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.activity.PostedAction;

import injection.ScriptInjectionTask;

/**
 * Finds the download link of a hosted page: the link-finding script (PostedAction case 26) is injected
 * every 100 ms until a download starts (its address is the result) or the page reports an error
 * page through the xGetter bridge (the result is null). The result goes to the listener once.
 */
public final class DownloadLinkFinder {
    public interface Listener {
        void onResult(String url);
    }

    public final Object webView;
    public boolean finished;
    public final Object handler = new Handler(Looper.getMainLooper());
    public final Listener listener;
    private String result;

    public DownloadLinkFinder(WebView webView, Listener listener) {
        this.webView = webView;
        this.listener = listener;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "xGetter");
        webView.setDownloadListener((url, userAgent, disposition, mime, length) -> finish(url));
    }

    public void start(String pageUrl) {
        ((WebView) webView).loadUrl(pageUrl);
        ((Handler) handler).postDelayed(new PostedAction(this, 26), 100L);
    }

    /** The page reported an error page. */
    @JavascriptInterface
    public void error(String url) {
        finish(null);
    }

    private void finish(String url) {
        if (finished) return;
        result = url;
        ((Handler) handler).post(new PostedAction(new ScriptInjectionTask(this), 27));
    }

    /** Stops the injection and detaches from the page. */
    public void stop() {
        ((Handler) handler).removeCallbacksAndMessages(null);
        ((WebView) webView).setDownloadListener(null);
        ((WebView) webView).removeJavascriptInterface("xGetter");
    }

    /** Tells the listener the link found (the given result, or the one the run found when null). */
    public static void deliverResult(DownloadLinkFinder injector, Object result) {
        if (injector.listener != null) injector.listener.onResult(result != null ? result.toString() : injector.result);
    }
}
