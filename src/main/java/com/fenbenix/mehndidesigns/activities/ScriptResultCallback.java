/*
 * Receives JavaScript results from several download web view screens, selected by variant, and
 * logs each through StaticHelpers.logError under the log tag of the screen that produced it. The
 * target is usually a TikTokHolder whose webview field is cast to the matching screen class.
 * Variant 3 reaches the holder through a DownloadTask, and variant 2 through a PollingTask
 * wrapper. Only variant 2 acts on the result: a value containing "http" ends polling, starts a
 * Facebook download and closes the screen.
 */
package com.fenbenix.mehndidesigns.activities;

import android.app.Dialog;
import android.util.Log;
import android.webkit.ValueCallback;

import com.fenbenix.mehndidesigns.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import downloader.FileDownloader;
import tasks.DownloadTask;

/**
 * Raw ValueCallback, so the value arrives as Object and every case casts it to String.
 */
public final class ScriptResultCallback implements ValueCallback {
    /**
     * Must match the screen class stored in the holder's webview. A mismatch throws
     * ClassCastException when the result arrives.
     */
    public final int variant;
    public final Object target;
    @Override
    public final void onReceiveValue(Object value) {
        switch (this.variant) {
            case 0: {
                String result = (String) value;
                TikTokHolder holder = (TikTokHolder) this.target;
                androidx.work.StaticHelpers.logError("binding.progressBar reciveing data ", result, ((TikTokDownloadWebview) holder.webview).logTag);
                return;
            }
            case 1: {
                String result = (String) value;
                TikTokHolder holder = (TikTokHolder) this.target;
                androidx.work.StaticHelpers.logError("binding.progressBar reciveing data ", result, ((FacebookDownloadCloudBypassWebview_method_1) holder.webview).logTag);
                return;
            }
            case 2: {
                String result = (String) value;
                // For variant 2 the target is a wrapper whose target field holds the TikTokHolder,
                // not the holder itself.
                androidx.appcompat.widget.PollingTask wrapper = (androidx.appcompat.widget.PollingTask) this.target;
                TikTokHolder holder = (TikTokHolder) wrapper.target;
                androidx.work.StaticHelpers.logError("binding.progressBar reciveing data download ", result, ((FacebookDownloadCloudBypassWebview_method_1) holder.webview).logTag);
                // Once a direct link arrives, stop polling, start the download once and close the page
                if (result != null && result.contains("http")) {
                    FacebookDownloadCloudBypassWebview_method_1 webInvoker = (FacebookDownloadCloudBypassWebview_method_1) holder.webview;
                    Log.e(webInvoker.logTag, "binding.progressBar reciveing data http ".concat(result));
                    // Passing null clears every pending callback and message on that handler, not
                    // only the poll that delivered this result.
                    webInvoker.handler.removeCallbacksAndMessages(null);
                    // The flag keeps a second result from starting a second download if one
                    // arrives before finish takes effect.
                    if (!webInvoker.downloadStarted) {
                        FileDownloader.download(webInvoker, result, "Facebook_" + System.currentTimeMillis(), ".mp4");
                        webInvoker.downloadStarted = true;
                    }
                    Dialog dialog = webInvoker.progressDialog;
                    // The dialog may be null or already hidden. It is dismissed before finish so
                    // the activity does not close with a dialog still attached to its window.
                    if (dialog != null && dialog.isShowing()) {
                        webInvoker.progressDialog.dismiss();
                    }
                    webInvoker.finish();
                }
                return;
            }
            case 3: {
                String result = (String) value;
                DownloadTask task = (DownloadTask) this.target;
                // Two steps: from the task to its holder, then to the holder's webview.
                androidx.work.StaticHelpers.logError("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview) ((TikTokHolder) task.holder).webview).logTag);
                return;
            }
            case 4: {
                String result = (String) value;
                TikTokHolder holder = (TikTokHolder) this.target;
                // Variants 4 to 7 differ only in the screen class used for the log tag.
                androidx.work.StaticHelpers.logError("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview_method_2) holder.webview).logTag);
                return;
            }
            case 5: {
                String result = (String) value;
                TikTokHolder holder = (TikTokHolder) this.target;
                androidx.work.StaticHelpers.logError("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview_method_3) holder.webview).logTag);
                return;
            }
            case 6: {
                String result = (String) value;
                TikTokHolder holder = (TikTokHolder) this.target;
                androidx.work.StaticHelpers.logError("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview_method_5) holder.webview).logTag);
                return;
            }
            case 7: {
                String result = (String) value;
                TikTokHolder holder = (TikTokHolder) this.target;
                androidx.work.StaticHelpers.logError("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview_method_6) holder.webview).logTag);
                return;
            }
            // Covers variant 8 and any other unlisted value, all cast to the method_7 screen.
            default: {
                String result = (String) value;
                TikTokHolder holder = (TikTokHolder) this.target;
                androidx.work.StaticHelpers.logError("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview_method_7) holder.webview).logTag);
            }
        }
    }

    public ScriptResultCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
