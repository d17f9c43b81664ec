package com.fenbenix.mehndidesigns.webservices;

import android.annotation.SuppressLint;
import android.webkit.WebView;

/**
 * Runs a download site's answer script in a hidden WebView on the UI thread; VideoConsoleClient
 * reads the video address the script writes to the console and saves it as fileName. The
 * WebView is kept in downloader.FileDownloader.webView until it is released.
 */
public class ScriptWebViewRunner implements Runnable {
    public final String fileName;
    public final String script;
    public final int mode;

    public ScriptWebViewRunner(String fileName, String script, int mode) {
        this.fileName = fileName;
        this.script = script;
        this.mode = mode;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void run() {
        WebView webView = new WebView(DownloadVideosMain.activity);
        downloader.FileDownloader.setWebView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new VideoConsoleClient(fileName, mode));
        webView.loadDataWithBaseURL(null, "<html><body><script>" + script + "</script></body></html>", "text/html", "UTF-8", null);
    }
}
