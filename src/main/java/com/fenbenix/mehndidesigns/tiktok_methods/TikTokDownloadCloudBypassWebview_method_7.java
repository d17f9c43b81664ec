/*
 * Wires the method-7 chrome client and download listener, calls showOpenAppButton(14) and loads
 * the site through TaskDispatcher 8. scrape runs the fill script with callback 8, then posts a
 * LINK_SCRIPT poll with variant 8; both share one holder.
 */
package com.fenbenix.mehndidesigns.tiktok_methods;

import com.fenbenix.mehndidesigns.activities.ScriptResultCallback;
import com.fenbenix.mehndidesigns.activities.TikTokHolder;

import app.webview.bypass.DownloadStartListener;
import app.webview.bypass.Method7ChromeClient;
import app.webview.compat.TaskDispatcher;

/** TikTok method 7: the site comes through TaskDispatcher's default; the page's answer goes to DownloadResultCallback's default. */
public class TikTokDownloadCloudBypassWebview_method_7 extends CloudBypassWebview {
    @Override
    protected void setUpPage() {
        binding.webView.setWebChromeClient(new Method7ChromeClient(this, 1));
        binding.webView.setDownloadListener(new DownloadStartListener(this, 6));
        showOpenAppButton(14);
        loadSite(new TaskDispatcher(this, 8));
    }

    @Override
    protected void scrape() {
        TikTokHolder holder = new TikTokHolder(this);
        binding.webView.evaluateJavascript(fillScript(), new ScriptResultCallback(holder, 8));
        // The poll and the script callback get the same holder object, built once above.
        handler.postDelayed(pollTask(holder, LINK_SCRIPT, 8), pollMillis);
    }
}
