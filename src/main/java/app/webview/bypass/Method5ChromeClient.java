/*
 * Connects a WebView's chrome events to a TikTokDownloadCloudBypassWebview_method_5 activity, with
 * behaviour picked by the mode given at construction. Mode 0 denies each web permission request.
 * Mode 1 reflects load progress on the activity's progress bar. Every other case passes through to
 * WebChromeClient. Because the mode cannot change, one instance handles permissions or progress
 * but not both.
 */
package app.webview.bypass;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;

public final class Method5ChromeClient extends WebChromeClient {
    public final int mode;
    public final TikTokDownloadCloudBypassWebview_method_5 webview;

    public Method5ChromeClient(TikTokDownloadCloudBypassWebview_method_5 webview, int mode) {
        this.mode = mode;
        this.webview = webview;
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        switch (mode) {
            case 0: 
                permissionRequest.deny();
                break;
            default: 
                super.onPermissionRequest(permissionRequest);
                break;
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        switch (mode) {
            default: 
                super.onProgressChanged(webView, newProgress);
                break;
            case 1:
                // Worked example: progress 50 with the bar GONE reveals it and sets 50; at 100 it
                // is set to 100 and hidden again. Only GONE is checked, so an INVISIBLE bar stays
                // hidden.
                if (newProgress < 100 && webview.binding.progressBar.getVisibility() == View.GONE) {
                    webview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                webview.binding.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    webview.binding.progressBar.setVisibility(View.GONE);
                    break;
                }
                break;
        }
    }
}
