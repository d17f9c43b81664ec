/*
 * Wires the method-5 chrome client and download listener, calls showOpenAppButton(12) and loads
 * the site through a TaskDispatcher. scrape runs the fill script with a callback, then posts a
 * LINK_SCRIPT poll that shares its TikTokHolder.
 */
package com.fenbenix.mehndidesigns.tiktok_methods;

import com.fenbenix.mehndidesigns.activities.ScriptResultCallback;
import com.fenbenix.mehndidesigns.activities.TikTokHolder;

import app.webview.bypass.DownloadStartListener;
import app.webview.bypass.Method5ChromeClient;
import app.webview.compat.TaskDispatcher;

/** TikTok method 5: the site comes through TaskDispatcher 7; the page's answer goes to DownloadResultCallback 6. */
public class TikTokDownloadCloudBypassWebview_method_5 extends CloudBypassWebview {
    @Override
    protected void setUpPage() {
        binding.webView.setWebChromeClient(new Method5ChromeClient(this, 1));
        binding.webView.setDownloadListener(new DownloadStartListener(this, 5));
        showOpenAppButton(12);
        loadSite(new TaskDispatcher(this, 7));
    }

    @Override
    protected void scrape() {
        TikTokHolder holder = new TikTokHolder(this);
        binding.webView.evaluateJavascript(fillScript(), new ScriptResultCallback(holder, 6));
        // The delay of pollMillis keeps the poll from reading the page in the same pass as the
        // fill.
        handler.postDelayed(pollTask(holder, LINK_SCRIPT, 6), pollMillis);
    }
}
