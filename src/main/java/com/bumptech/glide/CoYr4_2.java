package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.activity.YhXde_2;

import injection.ScriptInjectionTask;

/**
 * Finds the download link of a hosted page: the link-finding script (YhXde_2 case 26) is injected
 * every 100 ms until a download starts (its address is the result) or the page reports an error
 * page through the xGetter bridge (the result is null). The result goes to the listener once.
 */
public final class CoYr4_2 {
    public interface Listener {
        void onResult(String url);
    }

    public final Object COX;
    public boolean cOC;
    public final Object nJF = new Handler(Looper.getMainLooper());
    public final Listener listener;
    private String result;

    public CoYr4_2(WebView webView, Listener listener) {
        this.COX = webView;
        this.listener = listener;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "xGetter");
        webView.setDownloadListener((url, userAgent, disposition, mime, length) -> finish(url));
    }

    public void start(String pageUrl) {
        ((WebView) COX).loadUrl(pageUrl);
        ((Handler) nJF).postDelayed(new YhXde_2(this, 26), 100L);
    }

    /** The page reported an error page. */
    @JavascriptInterface
    public void error(String url) {
        finish(null);
    }

    private void finish(String url) {
        if (cOC) return;
        result = url;
        ((Handler) nJF).post(new YhXde_2(new ScriptInjectionTask(this), 27));
    }

    /** Stops the injection and detaches from the page. */
    public void YhXde() {
        ((Handler) nJF).removeCallbacksAndMessages(null);
        ((WebView) COX).setDownloadListener(null);
        ((WebView) COX).removeJavascriptInterface("xGetter");
    }

    /** Tells the listener the link found (the given result, or the one the run found when null). */
    public static void YhZ(CoYr4_2 injector, Object result) {
        if (injector.listener != null) injector.listener.onResult(result != null ? result.toString() : injector.result);
    }
}
