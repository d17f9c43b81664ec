/*
 * Loads the given address in a WebView with JavaScript on, and when told the page is ready, runs a
 * script that returns the first video source, or else an og:video or og:image meta value. A result
 * starting with "http" is downloaded once and the screen closes. Anything else shows a no-video
 * message. downloadStarted makes repeated readiness calls harmless, and onDestroy cancels any
 * pending delayed call.
 */
package com.fenbenix.mehndidesigns.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

import downloader.FileDownloader;

/**
 * Opens a page ("url") in a WebView; 2 s after it has loaded (CustomWebChromeClient 0 posts
 * TaskDispatcher 11) the page's first video or picture link is read and downloaded.
 */
public class GetLinkThroughWebView extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    /**
     * The script prefers a video element's src over the meta tags and returns '' when neither
     * exists.
     */
    public static final String MEDIA_SCRIPT = "(function() { var v = document.querySelector('video source[src], video[src]'); if (v) { return v.src || v.getAttribute('src'); } var m = document.querySelector('meta[property=\\\"og:video\\\"], meta[property=\\\"og:image\\\"]'); return m ? m.content : ''; })();";

    /**
     * pendingRunnable is removed from this handler in onDestroy, so a delayed readiness call
     * cannot run after the screen is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;
    public WebView webView;
    public boolean downloadStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_link_through_webview);
        webView = findViewById(R.id.webview_get_link);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new CustomWebChromeClient(this, 0));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /** The page is ready: read its media link; the first one found is downloaded and the screen closes. */
    public void onPageReady(WebView view) {
        view.evaluateJavascript(MEDIA_SCRIPT, value -> {
            String link = value == null ? "" : value.replace("\"", "").replace("\\/", "/");
            // The flag is checked inside the callback because several evaluations can be pending
            // at once.
            if (downloadStarted) {
                return;
            }
            if (link.startsWith("http")) {
                downloadStarted = true;
                // A direct file link keeps its own extension; any other link is saved as .mp4.
                String ext = DownloadMainFragment.isDirectFileLink(link) ? DownloadMainFragment.extensionOf(link) : ".mp4";
                FileDownloader.download(this, link, "Web_" + System.currentTimeMillis(), ext);
                com.bumptech.glide.AppUtils.showToast(this, getString(R.string.don_start));
                finish();
            } else {
                ((TextView) findViewById(R.id.txt_get_link_status)).setText(R.string.no_video_found);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        super.onDestroy();
    }
}
