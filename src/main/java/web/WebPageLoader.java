package web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.activity.PostedTask;

/** Loads a page into a WebView and stops it when it takes longer than the time allowed. */
public final class WebPageLoader {
    public interface Callback {
        void onStopped();
    }

    public final WebView webView;
    public final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeout;

    public WebPageLoader(WebView webView, Callback callback) {
        this.webView = webView;
        this.callback = callback;
    }

    public void load(String url, long timeoutMillis) {
        cancelTimeout();
        webView.loadUrl(url);
        timeout = new PostedTask(new StopLoadingTask(this), 26);
        handler.postDelayed(timeout, timeoutMillis);
    }

    /** The page finished in time: its stop is no longer due. */
    public void cancelTimeout() {
        if (timeout != null) handler.removeCallbacks(timeout);
        timeout = null;
    }
}
