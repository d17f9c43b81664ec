/*
 * Works like the other CloudBypassWebview screens, but loads the site from a fixed address. Its
 * scrape ignores the fill script's result and depends only on the poll task that pollTask builds
 * from LINK_SCRIPT and variant 1.
 */
package com.fenbenix.mehndidesigns.tiktok_methods;

import com.fenbenix.mehndidesigns.activities.TikTokHolder;

import app.webview.bypass.Facebook2ChromeClient;
import app.webview.bypass.PressAgainRunnable2;
import selnedor.DownloadStartListener;

/**
 * Facebook method 2: the page is filled and polled (DownloadResultCallback 1, which downloads the
 * link the page shows once and closes). Back twice leaves.
 */
public class FacebookDownloadCloudBypassWebview_method_2 extends CloudBypassWebview {
    @Override
    protected void setUpPage() {
        binding.webView.setWebChromeClient(new Facebook2ChromeClient(this, 1));
        binding.webView.setDownloadListener(new DownloadStartListener(2));
        showOpenAppButton(8);
        loadSite("http://cloud-bypass.example/");
    }

    @Override
    protected void scrape() {
        TikTokHolder holder = new TikTokHolder(this);
        // With a null callback, whatever the fill script returns is dropped.
        binding.webView.evaluateJavascript(fillScript(), null);
        handler.postDelayed(pollTask(holder, LINK_SCRIPT, 1), pollMillis);
    }

    @Override
    public void onBackPressed() {
        // Leaves only on a press made while backPressedOnce is set. The first press sets the flag
        // and schedules PressAgainRunnable2 variant 1 for 2000 ms later.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        runOnUiThread(new PressAgainRunnable2(this, 0));
        handler.postDelayed(new PressAgainRunnable2(this, 1), 2000L);
    }
}
