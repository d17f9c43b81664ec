package tasks;

import android.os.Handler;
import android.webkit.WebView;

import com.fenbenix.mehndidesigns.activities.DownloadResultCallback;

import app.listeners.MediaResponseHandler;
import network.ApiCall;
import network.ApiRequest;

/**
 * Two forms. The polling form polls a web-scrape page: runs the script on the page and hands its result to
 * DownloadResultCallback(this, handler, mode), then runs again after intervalMillis until the
 * callback (or maxRuns) stops it; holder carries the screen (a TikTokHolder). The request form
 * (activity, requestId) asks the TikTok API for the video of the link requestId, when the converter
 * (webservices.DownloadTask 3) found none; MediaResponseHandler 2 downloads it (or scrapes a
 * download page when the API fails).
 */
public final class DownloadTask implements Runnable {
    public final Object holder;
    public final WebView webView;
    public final Handler handler;
    public final String script;
    public final int mode;
    public final long intervalMillis;
    public final int maxRuns;
    public final Runnable onGiveUp;
    public int runs = 0;
    /** Request form: the screen and the TikTok link. */
    public final Object activity;
    public final Object requestId;
    /** Address of the TikTok video API; the link is appended. */
    public static String tiktokApiUrl = "https://tiktokapi.example/api/video?id=";

    public DownloadTask(Object holder, WebView webView, Handler handler, String script, int mode, long intervalMillis, int maxRuns, Runnable onGiveUp) {
        this.holder = holder;
        this.webView = webView;
        this.handler = handler;
        this.script = script;
        this.mode = mode;
        this.intervalMillis = intervalMillis;
        this.maxRuns = maxRuns;
        this.onGiveUp = onGiveUp;
        this.activity = null;
        this.requestId = null;
    }

    public DownloadTask(Object activity, Object requestId) {
        this.activity = activity;
        this.requestId = requestId;
        this.holder = null;
        this.webView = null;
        this.handler = null;
        this.script = null;
        this.mode = 0;
        this.intervalMillis = 0;
        this.maxRuns = 0;
        this.onGiveUp = null;
    }

    @Override
    public void run() {
        if (webView == null) {
            new ApiCall(new ApiRequest(com.fenbenix.mehndidesigns.utils.ServerAddress.of(tiktokApiUrl + requestId))).enqueue(new MediaResponseHandler(this, 2));
            return;
        }
        if (runs >= maxRuns) {
            handler.removeCallbacksAndMessages(null);
            if (onGiveUp != null) {
                onGiveUp.run();
            }
            return;
        }
        runs++;
        webView.evaluateJavascript(script, new DownloadResultCallback(this, handler, mode));
        handler.postDelayed(this, intervalMillis);
    }
}
