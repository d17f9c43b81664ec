/*
 * Loads a fixed address. scrape builds one poll task, hands it to the fill script's callback and
 * posts it on the handler.
 */
package com.fenbenix.mehndidesigns.tiktok_methods;

import com.fenbenix.mehndidesigns.activities.ScriptResultCallback;
import com.fenbenix.mehndidesigns.activities.TikTokHolder;

import app.webview.bypass.DownloadStartListener;
import app.webview.bypass.MainChromeClient;
import tasks.DownloadTask;

/** TikTok method 1: the page's answer goes to DownloadResultCallback 2 (ScriptResultCallback 3 logs the fill). */
public class TikTokDownloadCloudBypassWebview extends CloudBypassWebview {
    @Override
    protected void setUpPage() {
        binding.webView.setWebChromeClient(new MainChromeClient(this, 1));
        binding.webView.setDownloadListener(new DownloadStartListener(this, 1));
        loadSite("http://cloud-bypass.example/");
    }

    @Override
    protected void scrape() {
        // The task is built before the script runs because the callback takes this same instance.
        // It is posted once, pollMillis later.
        DownloadTask task = pollTask(new TikTokHolder(this), LINK_SCRIPT, 2);
        binding.webView.evaluateJavascript(fillScript(), new ScriptResultCallback(task, 3));
        handler.postDelayed(task, pollMillis);
    }
}
