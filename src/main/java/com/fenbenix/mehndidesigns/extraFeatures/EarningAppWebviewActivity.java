/*
 * Shows one web page with JavaScript and DOM storage on, loading progress drawn by
 * ProgressChromeClient, and a two-press exit. Back first walks the page's own history. With none
 * left, the first press sets backPressedOnce, shows a prompt at once and posts a second
 * PressAgainRunnable two seconds later through handler; a press while the flag is set leaves.
 */
package com.fenbenix.mehndidesigns.extraFeatures;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.utils.ServerAddress;

import selnedor.PressAgainRunnable;
import selnedor.ProgressChromeClient;

/** The earning app's web page with progress (ProgressChromeClient); back goes back in the page, then twice to leave. */
public class EarningAppWebviewActivity extends AppCompatActivity {
    /**
     * Passed through ServerAddress.of before it is loaded.
     */
    public static String earningAppUrl = "https://earningapp.example/";

    /** The views of activity_earning_app_webview. */
    public static final class Layout {
        public final WebView webView;
        public final ProgressBar progressBar;

        Layout(AppCompatActivity activity) {
            webView = activity.findViewById(R.id.webview_earning);
            progressBar = activity.findViewById(R.id.progress_earning);
        }
    }

    public Layout layout;
    public boolean backPressedOnce = false;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_app_webview);
        layout = new Layout(this);
        layout.webView.getSettings().setJavaScriptEnabled(true);
        layout.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        layout.webView.setWebViewClient(new WebViewClient());
        layout.webView.setWebChromeClient(new ProgressChromeClient(this, 0));
        layout.webView.loadUrl(ServerAddress.of(earningAppUrl));
    }

    @Override
    public void onBackPressed() {
        if (layout.webView.canGoBack()) {
            layout.webView.goBack();
        } else if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            runOnUiThread(new PressAgainRunnable(this, 0));
            // 2000 ms: the length of the window in which a second press exits.
            handler.postDelayed(new PressAgainRunnable(this, 1), 2000L);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending delayed runnable so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
