/*
 * Sets no chrome client of its own. It uses WebViewDownloadListener for downloads and loads the
 * site through HomeUrlLoader; scrape runs the fill script, then a delayed poll, with one shared
 * holder.
 */
package com.fenbenix.mehndidesigns.tiktok_methods;

import com.fenbenix.mehndidesigns.activities.ScriptResultCallback;
import com.fenbenix.mehndidesigns.activities.TikTokHolder;

import app.webview.bypass.HomeUrlLoader;
import app.webview.bypass.WebViewDownloadListener;

/** TikTok method 6: the site comes through HomeUrlLoader; the page's answer goes to DownloadResultCallback 7. */
public class TikTokDownloadCloudBypassWebview_method_6 extends CloudBypassWebview {
    @Override
    protected void setUpPage() {
        // Only the download listener is set here, so the WebView keeps whatever chrome client it
        // already had.
        binding.webView.setDownloadListener(new WebViewDownloadListener(this, 0));
        showOpenAppButton(13);
        loadSite(new HomeUrlLoader(this, 0));
    }

    @Override
    protected void scrape() {
        TikTokHolder holder = new TikTokHolder(this);
        binding.webView.evaluateJavascript(fillScript(), new ScriptResultCallback(holder, 7));
        handler.postDelayed(pollTask(holder, LINK_SCRIPT, 7), pollMillis);
    }
}
