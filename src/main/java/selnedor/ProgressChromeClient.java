/*
 * Drives the activity's progress bar from WebView load progress, showing it while a page loads and
 * hiding it when loading completes.
 */
package selnedor;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenbenix.mehndidesigns.extraFeatures.EarningAppWebviewActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final int mode;
    public final EarningAppWebviewActivity activity;

    public ProgressChromeClient(EarningAppWebviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Both modes update the progress bar the same way.
        switch (mode) {
            case 0:
                // Reshows the bar only when it was hidden and a new load reports under 100, e.g. a
                // second page starting at 10 after the first finished.
                if (newProgress < 100 && activity.layout.progressBar.getVisibility() == View.GONE) {
                    activity.layout.progressBar.setVisibility(View.VISIBLE);
                }
                activity.layout.progressBar.setProgress(newProgress);
                // Exactly 100 marks a finished load; the bar hides here and stays hidden until the
                // next load reports less.
                if (newProgress == 100) {
                    activity.layout.progressBar.setVisibility(View.GONE);
                }
                return;
            default:
                if (newProgress < 100 && activity.layout.progressBar.getVisibility() == View.GONE) {
                    activity.layout.progressBar.setVisibility(View.VISIBLE);
                }
                activity.layout.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    activity.layout.progressBar.setVisibility(View.GONE);
                }
                return;
        }
    }
}
