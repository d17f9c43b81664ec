package com.fenbenix.mehndidesigns.activities;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebProgressChromeClient extends WebChromeClient {
    public final int mode;
    public final TikTokDownloadWebview webview;

    public WebProgressChromeClient(TikTokDownloadWebview webview, int mode) {
        super();
        this.mode = mode;
        this.webview = webview;
    }
    @Override
    public final void onProgressChanged(final WebView webView, final int newProgress) {
        switch (this.mode) {
            case 1:
                // Case for mode 1: Update the progress bar with new progress value
                if (newProgress < 100 && this.webview.binding.progressBar.getVisibility() == View.GONE) {
                    this.webview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                this.webview.binding.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    this.webview.binding.progressBar.setVisibility(View.GONE);
                }
                break;

            case 3:
                // Case for mode 3: Update the progress bar with new progress value (same logic as mode 1)
                if (newProgress < 100 && this.webview.binding.progressBar.getVisibility() == View.GONE) {
                    this.webview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                this.webview.binding.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    this.webview.binding.progressBar.setVisibility(View.GONE);
                }
                break;

            default:
                // Default case for other modes
                super.onProgressChanged(webView, newProgress);
                break;
        }
    }

    @Override
    public final void onPermissionRequest(final PermissionRequest request) {
        switch (this.mode) {
            case 0:
                // Case for mode 0: Deny the requested resources
                request.deny();
                break;

            case 2:
                // Case for mode 2: Deny the requested resources
                request.deny();
                break;

            default:
                // Default case for other modes: Call the superclass's method
                super.onPermissionRequest(request);
                break;
        }
    }
}
