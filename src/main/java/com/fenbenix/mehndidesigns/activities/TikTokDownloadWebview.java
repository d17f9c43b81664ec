/*
 * Loads a downloader web page in the WebView and, on the first finished load, types the intent's
 * TikTok link into the page and presses its button. It then hands DownloadTask the same WebView,
 * the shared main-thread handler and LINK_SCRIPT to poll the page for a video link. onCreate wires
 * the WebView and starts the load. onDownloaderPageReady does the one-time fill and schedules the
 * first poll. onDestroy empties the handler so no poll outlives the screen.
 */
package com.fenbenix.mehndidesigns.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.utils.ServerAddress;

import tasks.DownloadTask;

/**
 * Downloads a TikTok video through a downloader web page: the page is filled with the link, then
 * polled (tasks.DownloadTask with DownloadResultCallback 0) until it shows the video's link, which
 * is downloaded once; the screen then closes. Back twice leaves.
 */
public class TikTokDownloadWebview extends AppCompatActivity {
    public static final String EXTRA_URL = "tiktokurl";
    /**
     * Not final; the loaded address is this value passed through ServerAddress.of.
     */
    public static String downloaderPage = "https://tiktokdownloader.example/";
    /**
     * The %s receives the link already escaped for a single-quoted JavaScript string. The script
     * fills the page's first input and clicks its first button, so it depends on that page layout.
     */
    public static final String FILL_SCRIPT = "(function() { var ell = document.getElementsByTagName('input'); ell[0].value = '%s'; var bbb = document.getElementsByTagName('button'); bbb[0].click(); return 'filled'; })();";
    /**
     * Returns the first anchor href that starts with http and either contains .mp4 or has a
     * download attribute; with no such anchor it returns an empty string.
     */
    public static final String LINK_SCRIPT = "(function() { var a = document.getElementsByTagName('a'); for (var i = 0; i < a.length; i++) { var h = a[i].href; if (h && h.indexOf('http') == 0 && (h.indexOf('.mp4') > -1 || a[i].hasAttribute('download'))) { return h; } } return ''; })();";

    /** The views of activity_tiktok_download_webview. */
    public static final class Binding {
        public final WebView webView;
        public final ProgressBar progressBar;

        Binding(AppCompatActivity activity) {
            webView = activity.findViewById(R.id.webview_tiktok);
            progressBar = activity.findViewById(R.id.progress_tiktok);
        }
    }

    public Binding binding;
    public String logTag = "TikTokDownloadWebview";
    public boolean downloadStarted = false;
    public boolean backPressedOnce = false;
    /**
     * Set on the first onPageFinished. Later finishes, such as a page loaded by the button click,
     * are ignored so the form is filled only once.
     */
    public boolean filled = false;
    /**
     * Main looper, so polls and toasts run on the UI thread, where WebView calls must be made.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String videoLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktok_download_webview);
        binding = new Binding(this);
        videoLink = getIntent().getStringExtra(EXTRA_URL);
        findViewById(R.id.btn_open_tiktok).setOnClickListener(new ClickActionListener(this, 5));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new WebProgressChromeClient(this, 1));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onDownloaderPageReady();
            }
        });
        binding.webView.loadUrl(ServerAddress.of(downloaderPage));
    }

    /** The page loaded: fill it with the link once, then poll it for the video's link. */
    public void onDownloaderPageReady() {
        if (filled) {
            return;
        }
        filled = true;
        TikTokHolder holder = new TikTokHolder(this);
        // Backslashes are escaped before quotes, so a'b becomes a\'b. The other order would double
        // the backslash added for the quote and end the string early.
        String escaped = videoLink.replace("\\", "\\\\").replace("'", "\\'");
        binding.webView.evaluateJavascript(String.format(FILL_SCRIPT, escaped), new ScriptResultCallback(holder, 0));
        // The first poll runs 3000 ms after the fill. DownloadTask gets a 2000 ms delay, the count
        // 15 and a callback that shows the no-video toast.
        handler.postDelayed(new DownloadTask(holder, binding.webView, handler, LINK_SCRIPT, 0, 2000L, 15,
                () -> com.bumptech.glide.AppUtils.showToast(this, getString(R.string.no_video_found))), 3000L);
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // The first press only sets the flag; a second press while it is still set leaves through
        // super.onBackPressed.
        backPressedOnce = true;
        runOnUiThread(new PressAgainRunnable(this, 0));
        // A second PressAgainRunnable is posted 2000 ms later on the same handler, so onDestroy
        // also cancels it.
        handler.postDelayed(new PressAgainRunnable(this, 1), 2000L);
    }

    @Override
    public void onDestroy() {
        // Drops pending polls and back-press runnables so none touch the WebView after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
