/*
 * Handles the string a web view hands back during a video download. Once the string holds a link,
 * it starts one .mp4 download and closes the page. The mode fixed at construction picks one of
 * nine branches, each tied to one web view class read from a TikTokHolder. Case 5 reaches the
 * holder through a PollingTask and a JsResultCallback; the others go through a DownloadTask. On a
 * hit, the shared handler's queue is emptied and the web view's downloadStarted flag blocks a
 * second download. A result without a link changes nothing, so a later call can try again.
 */
package com.fenbenix.mehndidesigns.activities;

import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import com.fenbenix.mehndidesigns.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import download.FileDownloader;
import tasks.DownloadTask;
import app.webview.bypass.JsResultCallback;

import java.util.ArrayList;

public final class DownloadResultCallback implements ValueCallback {
    /**
     * Selects the branch in onReceiveValue and must match the payload and web view classes the
     * caller supplies; a mismatch fails with ClassCastException at the first cast.
     */
    public final int mode;
    /**
     * Only read for the holder it carries: a DownloadTask in every mode but 5, which expects a
     * PollingTask.
     */
    public final Runnable payload;
    /**
     * When a link arrives, removeCallbacksAndMessages(null) empties its queue, dropping every
     * pending runnable and message on it, not only those posted for this download.
     */
    public final Handler handler;

    public DownloadResultCallback(Runnable runnable, Handler handler, int mode) {
        this.mode = mode;
        this.payload = runnable;
        this.handler = handler;
    }
    @Override
    public final void onReceiveValue(Object value) {
        Handler handler = this.handler;

        // Modes 0 to 7 each have their own case; any other value lands in default, which expects
        // TikTokDownloadCloudBypassWebview_method_7.
        switch (this.mode) {
            case 0: {
                // The holder's webview is cast to the class this mode expects before anything else
                // runs, and the log tag is read from it.
                TikTokHolder binding = (TikTokHolder) ((DownloadTask) this.payload).holder;
                String result = (String) value;
                String prefix = "binding.progressBar reciveing data download ";
                androidx.work.StaticHelpers.logError(prefix, result, ((TikTokDownloadWebview) binding.webview).logTag);

                // This is a substring test, not a URL parse: any text containing http counts. Null
                // or text without it leaves all state unchanged for a later call.
                if (result != null && result.contains("http")) {
                    TikTokDownloadWebview webview = (TikTokDownloadWebview) binding.webview;

                    // Log and cancel pending callbacks
                    StringBuilder message = new StringBuilder();
                    message.append("binding.progressBar reciveing data http ");
                    message.append(result);
                    Log.e(webview.logTag, message.toString());
                    // Emptying the queue before the download starts keeps callbacks already posted
                    // on this handler from running once a link is in hand.
                    handler.removeCallbacksAndMessages(null);

                    // downloadStarted is set only after startDownload returns, so if several
                    // results arrive, only the first link is downloaded. If startDownload throws,
                    // the flag stays false.
                    if (!webview.downloadStarted) {
                        // The file name is the prefix plus the current epoch milliseconds, with
                        // .mp4 passed as the extension. For example, Tiktok_ followed by a
                        // 13-digit number.
                        FileDownloader.startDownload(
                                webview,
                                result,
                                "Tiktok_" + System.currentTimeMillis(),
                                ".mp4"
                        );
                        webview.downloadStarted = true;
                    }
                    // Mode 0 calls finish on the web view, while the other direct-link modes call
                    // finishDownload. Either call runs even when a download had already started.
                    webview.finish();
                }
                break;
            }
            // Same steps as mode 0 for FacebookDownloadCloudBypassWebview_method_2, but the file
            // name prefix is Facebook_ and it ends with finishDownload.
            case 1: {
                TikTokHolder binding = (TikTokHolder) ((DownloadTask) this.payload).holder;
                String result = (String) value;
                String prefix = "binding.progressBar reciveing data download ";
                androidx.work.StaticHelpers.logError(prefix, result, ((FacebookDownloadCloudBypassWebview_method_2) binding.webview).logTag);

                if (result != null && result.contains("http")) {
                    StringBuilder message = new StringBuilder();
                    message.append("binding.progressBar reciveing data http ");
                    message.append(result);
                    Log.e(((FacebookDownloadCloudBypassWebview_method_2) binding.webview).logTag, message.toString());

                    handler.removeCallbacksAndMessages(null);
                    FacebookDownloadCloudBypassWebview_method_2 webview = (FacebookDownloadCloudBypassWebview_method_2) binding.webview;
                    if (!webview.downloadStarted) {
                        FileDownloader.startDownload(webview, result, "Facebook_" + System.currentTimeMillis(), ".mp4");
                        webview.downloadStarted = true;
                    }
                    webview.finishDownload();
                }
                break;
            }
            // Modes 2, 3, 6, 7 and default repeat the mode 0 steps for their own web view class
            // and end with finishDownload.
            case 2: {
                TikTokHolder binding = (TikTokHolder) ((DownloadTask) this.payload).holder;
                String result = (String) value;
                String prefix = "binding.progressBar reciveing data download ";
                androidx.work.StaticHelpers.logError(prefix, result, ((TikTokDownloadCloudBypassWebview) binding.webview).logTag);

                if (result != null && result.contains("http")) {
                    TikTokDownloadCloudBypassWebview webview = (TikTokDownloadCloudBypassWebview) binding.webview;

                    // Log and cancel pending callbacks
                    StringBuilder message = new StringBuilder();
                    message.append("binding.progressBar reciveing data http ");
                    message.append(result);
                    Log.e(webview.logTag, message.toString());
                    handler.removeCallbacksAndMessages(null);

                    if (!webview.downloadStarted) {
                        FileDownloader.startDownload(
                                webview,
                                result,
                                "Tiktok_" + System.currentTimeMillis(),
                                ".mp4"
                        );
                        webview.downloadStarted = true;
                    }
                    webview.finishDownload();
                }
                break;
            }
            case 3: {
                TikTokHolder binding = (TikTokHolder) ((DownloadTask) this.payload).holder;
                String result = (String) value;
                String prefix = "binding.progressBar reciveing data download ";
                androidx.work.StaticHelpers.logError(prefix, result, ((TikTokDownloadCloudBypassWebview_method_2) binding.webview).logTag);

                if (result != null && result.contains("http")) {
                    TikTokDownloadCloudBypassWebview_method_2 webview = (TikTokDownloadCloudBypassWebview_method_2) binding.webview;

                    // Log and cancel pending callbacks
                    StringBuilder message = new StringBuilder();
                    message.append("binding.progressBar reciveing data http ");
                    message.append(result);
                    Log.e(webview.logTag, message.toString());
                    handler.removeCallbacksAndMessages(null);

                    if (!webview.downloadStarted) {
                        FileDownloader.startDownload(
                                webview,
                                result,
                                "Tiktok_" + System.currentTimeMillis(),
                                ".mp4"
                        );
                        webview.downloadStarted = true;
                    }
                    webview.finishDownload();
                }
                break;
            }
            // Unlike the others, mode 4 treats the value as content holding several candidates
            // separated by @_@. It keeps only those that start with http and contain muscdn.xyz or
            // tiktokcdn.
            case 4: {
                DownloadTask downloadTask = (DownloadTask) this.payload;
                TikTokHolder binding = (TikTokHolder) downloadTask.holder;
                String htmlContent = (String) value;
                // This mode needs a non-null string, because the value is split without a check.
                Log.e(
                        ((TikTokDownloadCloudBypassWebview_method_3) binding.webview).logTag,
                        "binding.progressBar reciveing data download " + htmlContent
                );

                // Extract video URLs
                String[] urlArray = htmlContent.split("@_@");
                ArrayList<String> urls = new ArrayList<>();
                int count = urlArray.length;

                // For example, a value of three parts joined by @_@, where only the middle one
                // starts with http and contains tiktokcdn, gives a split array of length 3 and a
                // list holding one URL.
                for (int index = 0; index < count; index++) {
                    String videoUrl = urlArray[index];
                    if (videoUrl.startsWith("http")
                            && (videoUrl.contains("muscdn.xyz") || videoUrl.contains("tiktokcdn"))) {
                        Log.d("HTML vid", videoUrl);
                        urls.add(videoUrl);
                    }
                }

                // Cancel pending callbacks once a video URL is found; until then polling goes on
                if (urls.size() > 0) {
                    // The queue is emptied as soon as one candidate passes, even when an earlier
                    // call already started the download.
                    handler.removeCallbacksAndMessages(null);
                }

                TikTokDownloadCloudBypassWebview_method_3 webview =
                        (TikTokDownloadCloudBypassWebview_method_3) binding.webview;

                // Proceed with video download if URL found
                if (!webview.downloadStarted && urls.size() > 0) {
                    FileDownloader.startDownload(
                            webview,
                            urls.get(0),  // First video URL
                            "Tiktok_" + System.currentTimeMillis(),
                            ".mp4"
                    );
                    webview.downloadStarted = true;
                    webview.finishDownload();
                }
                break;
            }
            case 5: {
                // Mode 5 gets the holder from the PollingTask's target, which must be a
                // JsResultCallback, instead of from a DownloadTask.
                androidx.appcompat.widget.PollingTask wrapper = (androidx.appcompat.widget.PollingTask) this.payload;
                JsResultCallback callback = (JsResultCallback) wrapper.target;

                TikTokHolder binding = callback.binding;
                String result = (String) value;
                String prefix = "binding.progressBar reciveing data download ";
                androidx.work.StaticHelpers.logError(prefix, result, ((TikTokDownloadCloudBypassWebview_method_4) binding.webview).logTag);

                if (result != null && result.contains("http")) {
                    StringBuilder message = new StringBuilder();
                    message.append("binding.progressBar reciveing data http ");
                    message.append(result);
                    Log.e(((TikTokDownloadCloudBypassWebview_method_4) binding.webview).logTag, message.toString());

                    // From here on the steps match mode 0, with
                    // TikTokDownloadCloudBypassWebview_method_4 as the web view class.
                    handler.removeCallbacksAndMessages(null);
                    TikTokDownloadCloudBypassWebview_method_4 webview = (TikTokDownloadCloudBypassWebview_method_4) binding.webview;
                    if (!webview.downloadStarted) {
                        FileDownloader.startDownload(
                                webview,
                                result,
                                "Tiktok_" + System.currentTimeMillis(),
                                ".mp4"
                        );
                        webview.downloadStarted = true;
                    }
                    webview.finishDownload();
                }
                break;
            }
            // Same steps as mode 2 for method_5, but the file name prefix is Tiktok_video_.
            case 6: {
                TikTokHolder binding = (TikTokHolder) ((DownloadTask) this.payload).holder;
                String result = (String) value;
                String prefix = "binding.progressBar reciveing data download ";
                androidx.work.StaticHelpers.logError(prefix, result, ((TikTokDownloadCloudBypassWebview_method_5) binding.webview).logTag);

                if (result != null && result.contains("http")) {
                    TikTokDownloadCloudBypassWebview_method_5 webview = (TikTokDownloadCloudBypassWebview_method_5) binding.webview;

                    // Log and cancel pending callbacks
                    StringBuilder message = new StringBuilder();
                    message.append("binding.progressBar reciveing data http ");
                    message.append(result);
                    Log.e(webview.logTag, message.toString());
                    handler.removeCallbacksAndMessages(null);

                    if (!webview.downloadStarted) {
                        FileDownloader.startDownload(
                                webview,
                                result,
                                "Tiktok_video_" + System.currentTimeMillis(),
                                ".mp4"
                        );
                        webview.downloadStarted = true;
                    }
                    webview.finishDownload();
                }
                break;
            }
            // Same steps as mode 2, with TikTokDownloadCloudBypassWebview_method_6 as the web view
            // class.
            case 7: {
                TikTokHolder binding = (TikTokHolder) ((DownloadTask) this.payload).holder;
                String result = (String) value;
                String prefix = "binding.progressBar reciveing data download ";
                androidx.work.StaticHelpers.logError(prefix, result, ((TikTokDownloadCloudBypassWebview_method_6) binding.webview).logTag);

                if (result != null && result.contains("http")) {
                    TikTokDownloadCloudBypassWebview_method_6 webview = (TikTokDownloadCloudBypassWebview_method_6) binding.webview;

                    // Log and cancel pending callbacks
                    StringBuilder message = new StringBuilder();
                    message.append("binding.progressBar reciveing data http ");
                    message.append(result);
                    Log.e(webview.logTag, message.toString());
                    handler.removeCallbacksAndMessages(null);

                    if (!webview.downloadStarted) {
                        FileDownloader.startDownload(
                                webview,
                                result,
                                "Tiktok_" + System.currentTimeMillis(),
                                ".mp4"
                        );
                        webview.downloadStarted = true;
                    }
                    webview.finishDownload();
                }
                break;
            }
            // Catches every mode above 7 and any negative one, and treats them all as method_7.
            default: {
                TikTokHolder binding = (TikTokHolder) ((DownloadTask) this.payload).holder;
                String result = (String) value;
                String prefix = "binding.progressBar reciveing data download ";
                androidx.work.StaticHelpers.logError(prefix, result, ((TikTokDownloadCloudBypassWebview_method_7) binding.webview).logTag);

                if (result != null && result.contains("http")) {
                    TikTokDownloadCloudBypassWebview_method_7 webview = (TikTokDownloadCloudBypassWebview_method_7) binding.webview;

                    // Log and cancel pending callbacks
                    StringBuilder message = new StringBuilder();
                    message.append("binding.progressBar reciveing data http ");
                    message.append(result);
                    Log.e(webview.logTag, message.toString());
                    handler.removeCallbacksAndMessages(null);

                    if (!webview.downloadStarted) {
                        FileDownloader.startDownload(
                                webview,
                                result,
                                "Tiktok_" + System.currentTimeMillis(),
                                ".mp4"
                        );
                        webview.downloadStarted = true;
                    }
                    // Runs on every call whose value contains http, including repeats after the
                    // first download began.
                    webview.finishDownload();
                }
                break;
            }
        }
    }
}
