package selnedor;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenbenix.mehndidesigns.extraFeatures.TikTokWebview;

/**
 * Mirrors page load progress on the activity's progress bar. Both modes behave the same.
 */
public final class TikTokProgressChromeClient extends WebChromeClient {
    public final int mode;
    public final TikTokWebview webview;

    public TikTokProgressChromeClient(TikTokWebview webview, int i) {
        this.mode = i;
        this.webview = webview;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        switch (this.mode) {
            case 0:
                // 8 is View.GONE and 0 is View.VISIBLE. A load reporting below 100 reshows a bar
                // that an earlier load hid.
                if (i < 100 && ((ProgressBar) this.webview.binding.progressBar).getVisibility() == 8) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(0);
                }
                ((ProgressBar) this.webview.binding.progressBar).setProgress(i);
                // At 100 the bar becomes GONE, so it takes no layout space until the next load.
                if (i == 100) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(8);
                    return;
                }
                return;
            // Same as mode 0.
            default:
                if (i < 100 && ((ProgressBar) this.webview.binding.progressBar).getVisibility() == 8) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(0);
                }
                ((ProgressBar) this.webview.binding.progressBar).setProgress(i);
                if (i == 100) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(8);
                    return;
                }
                return;
        }
    }
}
