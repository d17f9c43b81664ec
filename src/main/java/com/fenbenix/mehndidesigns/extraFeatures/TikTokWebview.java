/*
 * Loads the page whose link arrives in the launching intent and captures two things from it: the
 * latest video request and the page's markup. onLoadResource keeps each request that isVideoLink
 * accepts in videoUrl, and onPageFinished runs HTML_SCRIPT, which calls the "HtmlViewer" bridge
 * backed by HtmlInterface. The floating button is wired to ClickActionListener with code 7, and
 * WebView downloads go to DownloadStartListener.
 */
package com.fenbenix.mehndidesigns.extraFeatures;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.ClickActionListener;
import com.fenbenix.mehndidesigns.activities.TikTokDownloadWebview;
import com.fenbenix.mehndidesigns.utils.ServerAddress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import selnedor.DownloadStartListener;
import selnedor.HtmlInterface;
import selnedor.TikTokProgressChromeClient;

/**
 * TikTok's web page with progress (TikTokProgressChromeClient). The page reports its HTML
 * (HtmlInterface), which reveals the download button; the video the page plays is the one the
 * button downloads (ClickActionListener 7).
 */
public class TikTokWebview extends AppCompatActivity {
    /**
     * Loaded as a javascript: URL, so it runs inside the current page; it needs JavaScript on and
     * the bridge registered under the name HtmlViewer. It passes the page address and the html
     * element's inner markup, wrapped again in html tags.
     */
    public static final String HTML_SCRIPT = "javascript:window.HtmlViewer.showHTML(window.location.href, '<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>');";

    /** The views of activity_tiktok_webview. */
    public static final class Binding {
        public final WebView webView;
        public final ProgressBar progressBar;

        Binding(AppCompatActivity activity) {
            webView = activity.findViewById(R.id.webview_tiktok_web);
            progressBar = activity.findViewById(R.id.progress_tiktok_web);
        }
    }

    /** Holds the download button. */
    public static final class FabHolder {
        public final FloatingActionButton fab;

        FabHolder(FloatingActionButton fab) {
            this.fab = fab;
        }
    }

    public Binding binding;
    public FabHolder fabHolder;
    /**
     * Both start empty, not null; videoUrl stays empty until a matching resource is requested.
     */
    public String lastHtml = "";
    public String videoUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktok_webview);
        binding = new Binding(this);
        fabHolder = new FabHolder(findViewById(R.id.fab_tiktok_download));
        fabHolder.fab.setOnClickListener(new ClickActionListener(this, 7));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // The name must match window.HtmlViewer in HTML_SCRIPT, or the script's call fails in the
        // page.
        binding.webView.addJavascriptInterface(new HtmlInterface(this), "HtmlViewer");
        binding.webView.setWebChromeClient(new TikTokProgressChromeClient(this, 0));
        binding.webView.setDownloadListener(new DownloadStartListener(0));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Each match overwrites the last, so the newest video request wins.
                if (isVideoLink(url)) {
                    videoUrl = url;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, back navigations included, so the bridge gets
                // fresh markup each time.
                view.loadUrl(HTML_SCRIPT);
            }
        });
        // The link from the downloader home opens its own page.
        binding.webView.loadUrl(ServerAddress.of(getIntent().getStringExtra(TikTokDownloadWebview.EXTRA_URL)));
    }

    /** A media file the page plays (TikTok serves its videos as mp4 or with a video mime type). */
    public static boolean isVideoLink(String url) {
        // Both http and https pass the prefix test; a blob: address fails it. An https address
        // whose query holds mime_type=video passes even without .mp4, and null gives false.
        return url != null && url.startsWith("http") && (url.contains(".mp4") || url.contains("mime_type=video"));
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
