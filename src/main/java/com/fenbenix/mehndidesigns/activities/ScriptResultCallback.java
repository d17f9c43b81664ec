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
 * One callback shared by several web-page screens. The variant decides what type target is cast
 * to, so a mismatched variant and target throws ClassCastException on the first value.
 */
public final class ScriptResultCallback implements ValueCallback {
    public final int variant;
    public final Object target;
    @Override
    public final void onReceiveValue(Object value) {
        int variant = this.variant;
        Object targetObj = this.target;
        // Variants 0, 1 and 3 through 7 only log the received string under the owning screen's
        // logTag. Only variant 2 acts on the value.
        switch (variant) {
            case 0: {
                String s7 = (String) value;
                TikTokHolder holder = (TikTokHolder) targetObj;
                androidx.work.OutlinedCalls.logError("binding.progressBar reciveing data ", s7, ((TikTokDownloadWebview) holder.webview).logTag);
                return;
            }
            case 1: {
                String s6 = (String) value;
                TikTokHolder holder = (TikTokHolder) targetObj;
                androidx.work.OutlinedCalls.logError("binding.progressBar reciveing data ", s6, ((FacebookDownloadCloudBypassWebview_method_1) holder.webview).logTag);
                return;
            }
            case 2: {
                String s5 = (String) value;
                // For variant 2 the target is a wrapper whose target field holds the TikTokHolder,
                // not the holder itself.
                androidx.appcompat.widget.PollingTask wrapper = (androidx.appcompat.widget.PollingTask) targetObj;
                TikTokHolder holder = (TikTokHolder) wrapper.target;
                androidx.work.OutlinedCalls.logError("binding.progressBar reciveing data download ", s5, ((FacebookDownloadCloudBypassWebview_method_1) holder.webview).logTag);
                // Once a direct link arrives, stop polling, start the download once and close the page
                if (s5 != null && s5.contains("http")) {
                    FacebookDownloadCloudBypassWebview_method_1 webInvoker = (FacebookDownloadCloudBypassWebview_method_1) holder.webview;
                    Log.e(webInvoker.logTag, "binding.progressBar reciveing data http ".concat(s5));
                    // A null argument removes every pending callback and message on this handler,
                    // not just one.
                    webInvoker.handler.removeCallbacksAndMessages(null);
                    // This flag blocks a second download if another value containing "http"
                    // arrives before the screen closes. It is set only after download() returns.
                    if (!webInvoker.downloadStarted) {
                        // The file name is "Facebook_" plus epoch milliseconds, so two downloads
                        // started in the same millisecond get the same name.
                        FileDownloader.download(webInvoker, s5, "Facebook_" + System.currentTimeMillis(), ".mp4");
                        webInvoker.downloadStarted = true;
                    }
                    Dialog dialog4 = webInvoker.progressDialog;
                    // The dialog is dismissed only when it exists and is showing, and this happens
                    // before finish().
                    if (dialog4 != null && dialog4.isShowing()) {
                        webInvoker.progressDialog.dismiss();
                    }
                    webInvoker.finish();
                }
                return;
            }
            case 3: {
                String s4 = (String) value;
                DownloadTask task = (DownloadTask) targetObj;
                // For variant 3 the target is a DownloadTask, and its holder field carries the
                // TikTokHolder.
                androidx.work.OutlinedCalls.logError("binding.progressBar reciveing data ", s4, ((TikTokDownloadCloudBypassWebview) ((TikTokHolder) task.holder).webview).logTag);
                return;
            }
            case 4: {
                String s3 = (String) value;
                TikTokHolder holder = (TikTokHolder) targetObj;
                androidx.work.OutlinedCalls.logError("binding.progressBar reciveing data ", s3, ((TikTokDownloadCloudBypassWebview_method_2) holder.webview).logTag);
                return;
            }
            case 5: {
                String s2 = (String) value;
                TikTokHolder holder = (TikTokHolder) targetObj;
                androidx.work.OutlinedCalls.logError("binding.progressBar reciveing data ", s2, ((TikTokDownloadCloudBypassWebview_method_3) holder.webview).logTag);
                return;
            }
            case 6: {
                String s1 = (String) value;
                TikTokHolder holder = (TikTokHolder) targetObj;
                androidx.work.OutlinedCalls.logError("binding.progressBar reciveing data ", s1, ((TikTokDownloadCloudBypassWebview_method_5) holder.webview).logTag);
                return;
            }
            case 7: {
                String str = (String) value;
                TikTokHolder holder = (TikTokHolder) targetObj;
                androidx.work.OutlinedCalls.logError("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_6) holder.webview).logTag);
                return;
            }
            // Any variant above 7, not only 8, lands here and expects a
            // TikTokDownloadCloudBypassWebview_method_7 target.
            default: {
                String datas = (String) value;
                TikTokHolder holder = (TikTokHolder) targetObj;
                androidx.work.OutlinedCalls.logError("binding.progressBar reciveing data ", datas, ((TikTokDownloadCloudBypassWebview_method_7) holder.webview).logTag);
            }
        }
    }

    public ScriptResultCallback(Object obj4, int i5) {
        this.variant = i5;
        this.target = obj4;
    }
}
