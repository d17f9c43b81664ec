package com.fenbenix.mehndidesigns.activities;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;
import app.dispatch.TaskDispatcher;
import downloader.FileDownloader;

import java.io.PrintStream;
import java.util.ArrayList;

import org.apache.commons.text.StringEscapeUtils;

/**
 * Shared by several web screens. The variant picks the owner's type and which overrides act, and
 * any variant not matched falls back to WebChromeClient's defaults.
 */
public final class CustomWebChromeClient extends WebChromeClient {
    public final int variant;
    public final Object owner;
    @Override
    public final Bitmap getDefaultVideoPoster() {
        int i = this.variant;
        switch (i) {
            case 0:
                // Variant 0 replaces the default video poster with a new, fully transparent 50 by
                // 50 ARGB bitmap.
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            default:
                return super.getDefaultVideoPoster();
        }
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        int i = this.variant;
        switch (i) {
            case 1:
                String message2 = consoleMessage.message();
                Log.d("chromium-A-WebView", message2);
                // The first link in the message is logged too, when it holds one.
                ArrayList links2 = com.bumptech.glide.AppUtils.extractLinks(StringEscapeUtils.unescapeHtml4(consoleMessage.message()));
                if (!links2.isEmpty()) {
                    Log.d("chromium-A-WebView222 ", (String) links2.get(0));
                }
                return true;
            case 2:
                String message3 = consoleMessage.message();
                Log.d("chromium-WebView", message3);
                ArrayList links3 = com.bumptech.glide.AppUtils.extractLinks(StringEscapeUtils.unescapeHtml4(consoleMessage.message()));
                if (!links3.isEmpty()) {
                    Log.d("chromium-WebView222 ", (String) links3.get(0));
                }
                return true;
            case 3:
                String message4 = consoleMessage.message();
                Log.d("chromium-A-INSTA", message4);
                return true;
            case 4:
                Object obj = this.owner;
                // Download every image link and every tokenized video link found in the message
                try {
                    Log.d("chromium-A-WebView-insta", consoleMessage.message());
                    ArrayList allUrls = com.bumptech.glide.AppUtils.extractLinks(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(consoleMessage.message()));
                    int size = allUrls.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        Log.d("chromium-A-WebView-insta URLSS=", (String) allUrls.get(i2));
                        // The name is "Instagram_webvv_" plus epoch milliseconds, so two links
                        // handled in the same millisecond share a name.
                        String str = "Instagram_webvv_" + System.currentTimeMillis();
                        String str2 = null;
                        // The MIME type is looked up from the URL's extension only. A failure
                        // leaves str2 null, so the link falls through to the token check.
                        try {
                            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl((String) allUrls.get(i2));
                            str2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                        } catch (Exception unused) {
                        }
                        System.err.println("chromium 5 = " + str2);
                        // Links containing the Play Store address are skipped whatever their type.
                        if (!kotlin.text.StringHelpers.contains((CharSequence) allUrls.get(i2), "https://play.google.com", false)) {
                            if (str2 != null) {
                                Log.d("chromium-A-WebView-insta SuccessIMG=", (String) allUrls.get(i2));
                                // A link with a known MIME type is saved as .jpg when that type
                                // starts with "image/" and as .mp4 when it starts with "video/".
                                // Other known types are ignored.
                                if (kotlin.text.StringHelpers.startsWith(str2, "image/", false)) {
                                    FileDownloader.download(((DownloadMainFragment) obj).myselectedActivity, (String) allUrls.get(i2), str, ".jpg");
                                } else if (kotlin.text.StringHelpers.startsWith(str2, "video/", false)) {
                                    FileDownloader.download(((DownloadMainFragment) obj).myselectedActivity, (String) allUrls.get(i2), str, ".mp4");
                                }
                            } else {
                                // A link with no recognised type is saved as .mp4 only when it
                                // contains "token=".
                                if (kotlin.text.StringHelpers.contains((CharSequence) allUrls.get(i2), "token=", false)) {
                                    Log.d("chromium-A-WebView-insta SuccessIMG=", (String) allUrls.get(i2));
                                    FileDownloader.download(((DownloadMainFragment) obj).myselectedActivity, (String) allUrls.get(i2), str, ".mp4");
                                }
                            }
                        }
                    }
                } catch (Exception e10) {
                    // An exception stops the loop, dismisses the fragment's dialog and shows
                    // error_occ. Downloads already started for earlier links continue.
                    DownloadMainFragment downloadMainFragment = (DownloadMainFragment) obj;
                    downloadMainFragment.dismissMyDialogFrag();
                    PrintStream printStream = System.err;
                    printStream.println("workkkkkkkkk 5 " + e10.getMessage());
                    e10.printStackTrace();
                    androidx.fragment.app.FragmentActivity nji2 = downloadMainFragment.myselectedActivity;
                    com.bumptech.glide.AppUtils.showToast(nji2, downloadMainFragment.getString(R.string.error_occ));
                }
                // Returning true marks the console message as handled by this client.
                return true;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        int i4 = this.variant;
        Object obj = this.owner;
        switch (i4) {
            case 0:
                // Variant 0 waits for progress 100 and then 2 more seconds before running a
                // TaskDispatcher built with 11. Each report of 100 replaces the one still pending
                // in pendingRunnable.
                if (newProgress >= 100) {
                    GetLinkThroughWebView getLinkThroughWebView = (GetLinkThroughWebView) obj;
                    if (getLinkThroughWebView.pendingRunnable != null) {
                        getLinkThroughWebView.handler.removeCallbacks(getLinkThroughWebView.pendingRunnable);
                    }
                    TaskDispatcher taskDispatcher = new TaskDispatcher(11, this, webView);
                    getLinkThroughWebView.pendingRunnable = taskDispatcher;
                    getLinkThroughWebView.handler.postDelayed(taskDispatcher, 2000);
                    return;
                }
                return;
            case 3:
                ((SwipeRefreshLayout) ((InstagramLoginActivity) obj).binding.swipeRefreshLayout).setRefreshing(newProgress != 100);
                return;
            default:
                super.onProgressChanged(webView, newProgress);
                return;
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        int i3 = this.variant;
        Object obj = this.owner;
        switch (i3) {
            case 0:
                ((GetLinkThroughWebView) obj).getWindow().setTitle(str);
                return;
            case 3:
                ((InstagramLoginActivity) obj).getWindow().setTitle(str);
                return;
            default:
                super.onReceivedTitle(webView, str);
        }
    }

    public CustomWebChromeClient(Object obj, int i2) {
        this.variant = i2;
        this.owner = obj;
    }
}
