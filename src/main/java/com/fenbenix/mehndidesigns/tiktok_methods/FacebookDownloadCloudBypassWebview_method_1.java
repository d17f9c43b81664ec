/*
 * Fills in the hooks of CloudBypassWebview. setUpPage wires the WebView's chrome client and
 * download listener, then loads the site. scrape shows a progress dialog, runs the fill script and
 * schedules a poll on the shared handler. The dialog is kept in a field so onDestroy can close it,
 * and back needs two presses to leave.
 */
package com.fenbenix.mehndidesigns.tiktok_methods;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.ScriptResultCallback;
import com.fenbenix.mehndidesigns.activities.TikTokHolder;

import app.webview.bypass.DownloadStartListener;
import app.webview.bypass.Facebook1ChromeClient;
import app.webview.bypass.PressAgainRunnable1;
import app.webview.compat.TaskDispatcher;

/**
 * Facebook method 1: the site comes through TaskDispatcher 4; a progress dialog shows while the
 * polling task (androidx.appcompat.widget.PollingTask 14) hands the page's answer to
 * ScriptResultCallback 2, which downloads it. Back twice leaves.
 */
public class FacebookDownloadCloudBypassWebview_method_1 extends CloudBypassWebview {
    public Dialog progressDialog;

    @Override
    protected void setUpPage() {
        binding.webView.setWebChromeClient(new Facebook1ChromeClient(this, 1));
        binding.webView.setDownloadListener(new DownloadStartListener(this, 0));
        loadSite(new TaskDispatcher(this, 4));
    }

    @Override
    protected void scrape() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.generating_link), true, true);
        TikTokHolder holder = new TikTokHolder(this);
        binding.webView.evaluateJavascript(fillScript(), new ScriptResultCallback(holder, 1));
        // The poll runs pollMillis after the fill script is sent, and it gets the same holder as
        // the script callback.
        handler.postDelayed(new androidx.appcompat.widget.PollingTask(14, holder, handler), pollMillis);
    }

    @Override
    public void onBackPressed() {
        // The first press only sets backPressedOnce and schedules variant 1 for 2000 ms later. The
        // default back handling runs only while the flag is set.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        runOnUiThread(new PressAgainRunnable1(this, 0));
        handler.postDelayed(new PressAgainRunnable1(this, 1), 2000L);
    }

    @Override
    protected void onDestroy() {
        // progressDialog stays null until scrape runs, so a screen left before scraping skips
        // this.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
