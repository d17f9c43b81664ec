/*
 * Copies a WebView's load progress onto the progress bar in the TikTokWebview binding. Each update
 * sets the bar's value, makes the bar visible if it was gone and progress is under 100, and sets
 * it to GONE at 100. Both modes run identical steps, so the mode value does not change behavior.
 */
package selnedor;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenbenix.mehndidesigns.extraFeatures.TikTokWebview;

public final class TikTokProgressChromeClient extends WebChromeClient {
    public final int mode;
    public final TikTokWebview webview;

    public TikTokProgressChromeClient(TikTokWebview webview, int mode) {
        this.mode = mode;
        this.webview = webview;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int newProgress) {
        switch (this.mode) {
            case 0:
                // A load reporting below 100 reshows a bar that an earlier load hid.
                if (newProgress < 100 && this.webview.binding.progressBar.getVisibility() == View.GONE) {
                    this.webview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                // The value is set before the 100 check, so the bar holds 100 even though it is
                // hidden in the same call. The sequence 30, 100, 20 shows, hides, then shows it
                // again.
                this.webview.binding.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    this.webview.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                if (newProgress < 100 && this.webview.binding.progressBar.getVisibility() == View.GONE) {
                    this.webview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                this.webview.binding.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    this.webview.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
