/*
 * Wires the method-2 chrome client and download listener, then loads the site through a
 * TaskDispatcher. scrape runs the fill script, then posts a LINK_SCRIPT poll; the script callback
 * and the poll share one TikTokHolder.
 */
package com.fenbenix.mehndidesigns.tiktok_methods;

import com.fenbenix.mehndidesigns.activities.ScriptResultCallback;
import com.fenbenix.mehndidesigns.activities.TikTokHolder;

import app.webview.bypass.DownloadStartListener;
import app.webview.bypass.Method2ChromeClient;
import app.webview.compat.TaskDispatcher;

/** TikTok method 2: the site comes through TaskDispatcher 5; the page's answer goes to DownloadResultCallback 3. */
public class TikTokDownloadCloudBypassWebview_method_2 extends CloudBypassWebview {
    @Override
    protected void setUpPage() {
        binding.webView.setWebChromeClient(new Method2ChromeClient(this, 1));
        binding.webView.setDownloadListener(new DownloadStartListener(this, 2));
        showOpenAppButton(9);
        loadSite(new TaskDispatcher(this, 5));
    }

    @Override
    protected void scrape() {
        TikTokHolder holder = new TikTokHolder(this);
        binding.webView.evaluateJavascript(fillScript(), new ScriptResultCallback(holder, 4));
        // Posted pollMillis later, so the first read of the page comes at least that long after
        // the fill.
        handler.postDelayed(pollTask(holder, LINK_SCRIPT, 3), pollMillis);
    }
}
