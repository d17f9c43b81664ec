package app.webview.bypass;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;

public final class Method2ChromeClient extends WebChromeClient {
    public final int mode;
    public final TikTokDownloadCloudBypassWebview_method_2 webview;

    public Method2ChromeClient(TikTokDownloadCloudBypassWebview_method_2 webview, int mode) {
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
    public void onProgressChanged(WebView webView, int i) {
        switch (mode) {
            default:
                super.onProgressChanged(webView, i);
                break;
            case 1:
                if (i < 100 && ((ProgressBar) webview.binding.progressBar).getVisibility() == View.GONE) {
                    ((ProgressBar) webview.binding.progressBar).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) webview.binding.progressBar).setProgress(i);
                if (i == 100) {
                    ((ProgressBar) webview.binding.progressBar).setVisibility(View.GONE);
                    break;
                }
                break;
        }
    }
}
