/*
 * Loads the site through a TaskDispatcher and runs the fill script like the other TikTok screens.
 * Its poll reads the page with ALL_LINKS_SCRIPT instead of LINK_SCRIPT, and the callback and the
 * poll share one holder.
 */
package com.fenbenix.mehndidesigns.tiktok_methods;

import com.fenbenix.mehndidesigns.activities.ScriptResultCallback;
import com.fenbenix.mehndidesigns.activities.TikTokHolder;

import app.webview.bypass.DownloadStartListener;
import app.webview.bypass.Method3ChromeClient;
import app.webview.compat.TaskDispatcher;

/** TikTok method 3: the site comes through TaskDispatcher 6; all the page's links go to DownloadResultCallback 4, which keeps the CDN ones. */
public class TikTokDownloadCloudBypassWebview_method_3 extends CloudBypassWebview {
    @Override
    protected void setUpPage() {
        binding.webView.setWebChromeClient(new Method3ChromeClient(this, 1));
        binding.webView.setDownloadListener(new DownloadStartListener(this, 3));
        showOpenAppButton(10);
        loadSite(new TaskDispatcher(this, 6));
    }

    @Override
    protected void scrape() {
        TikTokHolder holder = new TikTokHolder(this);
        binding.webView.evaluateJavascript(fillScript(), new ScriptResultCallback(holder, 5));
        // The script and variant 4 decide what the poll reads and hands on; the delay is the
        // shared pollMillis.
        handler.postDelayed(pollTask(holder, ALL_LINKS_SCRIPT, 4), pollMillis);
    }
}
