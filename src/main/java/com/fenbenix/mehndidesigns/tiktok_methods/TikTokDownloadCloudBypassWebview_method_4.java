package com.fenbenix.mehndidesigns.tiktok_methods;

import com.fenbenix.mehndidesigns.activities.TikTokHolder;

import app.webview.bypass.DownloadStartListener;
import app.webview.bypass.JsResultCallback;
import app.webview.bypass.Method4ChromeClient;

/**
 * TikTok method 4: the fill's answer goes to JsResultCallback, which starts the polling task
 * (androidx.appcompat.widget.PollingTask 15); the page's answer goes to DownloadResultCallback 5.
 */
public class TikTokDownloadCloudBypassWebview_method_4 extends CloudBypassWebview {
    @Override
    protected void setUpPage() {
        binding.webView.setWebChromeClient(new Method4ChromeClient(this, 1));
        binding.webView.setDownloadListener(new DownloadStartListener(this, 4));
        showOpenAppButton(11);
        loadSite("http://cloud-bypass.example/");
    }

    @Override
    protected void scrape() {
        binding.webView.evaluateJavascript(fillScript(), new JsResultCallback(new TikTokHolder(this), binding.webView));
    }
}
