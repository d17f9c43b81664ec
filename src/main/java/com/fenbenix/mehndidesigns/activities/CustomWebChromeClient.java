/*
 * A single WebChromeClient serves several screens, selected by the variant passed in with the
 * owner, and every override switches on that variant. The owner is cast to the type its variant
 * expects: GetLinkThroughWebView for 0, InstagramLoginActivity for 3 and DownloadMainFragment for
 * 4. Variants 1 and 2 only log. A case that a variant does not handle falls back to the
 * WebChromeClient behaviour. An owner of the wrong type for a casting variant throws
 * ClassCastException only when that callback runs, not at construction.
 */
package com.fenbenix.mehndidesigns.activities;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;
import app.dispatch.TaskDispatcher;
import downloader.FileDownloader;

import java.util.ArrayList;

import org.apache.commons.text.StringEscapeUtils;

public final class CustomWebChromeClient extends WebChromeClient {
    /**
     * Read by every override to pick its case. Any value outside the handled cases gets the
     * superclass behaviour.
     */
    public final int variant;
    /**
     * Held as Object and cast only inside the case that uses it, so the logging-only variants
     * never touch it.
     */
    public final Object owner;
    @Override
    public final Bitmap getDefaultVideoPoster() {
        switch (this.variant) {
            case 0:
                // Each call creates a new blank 50 by 50 ARGB bitmap in place of the default video
                // poster.
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            default:
                return super.getDefaultVideoPoster();
        }
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.variant) {
            case 1:
                // Returning true marks the message as handled, so WebView does not also print it
                // through its own default logging.
                Log.d("chromium-A-WebView", consoleMessage.message());
                // The first link in the message is logged too, when it holds one.
                ArrayList<String> links2 = com.bumptech.glide.AppUtils.extractLinks(StringEscapeUtils.unescapeHtml4(consoleMessage.message()));
                if (!links2.isEmpty()) {
                    Log.d("chromium-A-WebView222 ", links2.get(0));
                }
                return true;
            case 2:
                // Same steps as variant 1, with different log tags.
                Log.d("chromium-WebView", consoleMessage.message());
                ArrayList<String> links3 = com.bumptech.glide.AppUtils.extractLinks(StringEscapeUtils.unescapeHtml4(consoleMessage.message()));
                if (!links3.isEmpty()) {
                    Log.d("chromium-WebView222 ", links3.get(0));
                }
                return true;
            case 3:
                // Logs the raw message only, with no unescaping or link extraction.
                Log.d("chromium-A-INSTA", consoleMessage.message());
                return true;
            case 4:
                // Download every image link and every tokenized video link found in the message
                try {
                    Log.d("chromium-A-WebView-insta", consoleMessage.message());
                    // This variant unescapes with the commons-lang3 StringEscapeUtils, while
                    // variants 1 and 2 use the commons-text one.
                    ArrayList<String> allUrls = com.bumptech.glide.AppUtils.extractLinks(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(consoleMessage.message()));
                    int size = allUrls.size();
                    for (int i = 0; i < size; i++) {
                        Log.d("chromium-A-WebView-insta URLSS=", allUrls.get(i));
                        // The name is taken from the clock for each link. The extension is passed
                        // to FileDownloader separately, below.
                        String fileName = "Instagram_webvv_" + System.currentTimeMillis();
                        String mimeType = null;
                        // The MIME type is looked up from the URL's extension only. A failure
                        // leaves mimeType null, so the link falls through to the token check.
                        try {
                            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(allUrls.get(i));
                            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                        } catch (Exception unused) {
                        }
                        System.err.println("chromium 5 = " + mimeType);
                        // Links containing the Play Store address are skipped whatever their type.
                        if (!kotlin.text.StringHelpers.contains(allUrls.get(i), "https://play.google.com", false)) {
                            if (mimeType != null) {
                                Log.d("chromium-A-WebView-insta SuccessIMG=", allUrls.get(i));
                                // A link with a known MIME type is saved as .jpg when that type
                                // starts with "image/" and as .mp4 when it starts with "video/".
                                // Other known types are ignored.
                                if (kotlin.text.StringHelpers.startsWith(mimeType, "image/", false)) {
                                    FileDownloader.download(((DownloadMainFragment) this.owner).myselectedActivity, allUrls.get(i), fileName, ".jpg");
                                } else if (kotlin.text.StringHelpers.startsWith(mimeType, "video/", false)) {
                                    FileDownloader.download(((DownloadMainFragment) this.owner).myselectedActivity, allUrls.get(i), fileName, ".mp4");
                                }
                            } else {
                                // With no type from the extension, a link is downloaded only if it
                                // contains "token=", and then always as .mp4. For example, an
                                // extensionless link with a token query parameter is saved as a
                                // video.
                                if (kotlin.text.StringHelpers.contains(allUrls.get(i), "token=", false)) {
                                    Log.d("chromium-A-WebView-insta SuccessIMG=", allUrls.get(i));
                                    FileDownloader.download(((DownloadMainFragment) this.owner).myselectedActivity, allUrls.get(i), fileName, ".mp4");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the loop at the current link. Links before it have
                    // already been handed to FileDownloader. The fragment's dialog is then
                    // dismissed and the error toast shown.
                    DownloadMainFragment downloadMainFragment = (DownloadMainFragment) this.owner;
                    downloadMainFragment.dismissMyDialogFrag();
                    System.err.println("workkkkkkkkk 5 " + e.getMessage());
                    e.printStackTrace();
                    com.bumptech.glide.AppUtils.showToast(downloadMainFragment.myselectedActivity, downloadMainFragment.getString(R.string.error_occ));
                }
                return true;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        switch (this.variant) {
            case 0:
                // Variant 0 waits for progress 100 and then 2 more seconds before running a
                // TaskDispatcher built with 11. Each report of 100 replaces the one still pending
                // in pendingRunnable.
                if (newProgress >= 100) {
                    GetLinkThroughWebView getLinkThroughWebView = (GetLinkThroughWebView) this.owner;
                    if (getLinkThroughWebView.pendingRunnable != null) {
                        getLinkThroughWebView.handler.removeCallbacks(getLinkThroughWebView.pendingRunnable);
                    }
                    // The dispatcher receives this client and the WebView that reported progress.
                    TaskDispatcher taskDispatcher = new TaskDispatcher(11, this, webView);
                    getLinkThroughWebView.pendingRunnable = taskDispatcher;
                    getLinkThroughWebView.handler.postDelayed(taskDispatcher, 2000);
                    return;
                }
                // Progress below 100 returns without touching the handler, so a run scheduled by
                // an earlier 100 stays pending.
                return;
            case 3:
                ((InstagramLoginActivity) this.owner).binding.swipeRefreshLayout.setRefreshing(newProgress != 100);
                return;
            default:
                super.onProgressChanged(webView, newProgress);
                return;
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        switch (this.variant) {
            case 0:
                ((GetLinkThroughWebView) this.owner).getWindow().setTitle(str);
                return;
            case 3:
                ((InstagramLoginActivity) this.owner).getWindow().setTitle(str);
                return;
            default:
                super.onReceivedTitle(webView, str);
        }
    }

    public CustomWebChromeClient(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }
}
