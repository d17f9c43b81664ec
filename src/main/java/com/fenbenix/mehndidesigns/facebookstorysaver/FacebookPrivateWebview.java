/*
 * Opens Facebook in a WebView with JavaScript and DOM storage on, sending extraHeaders with the
 * first load. Files the page hands to the download listener go to FileDownloader under a
 * time-stamped name. The reset button asks first, and only Reset reaches DialogClickListener with
 * code 3.
 */
package com.fenbenix.mehndidesigns.facebookstorysaver;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.DialogClickListener;
import com.fenbenix.mehndidesigns.utils.ServerAddress;

import java.util.HashMap;
import java.util.Map;

import downloader.FileDownloader;
import selnedor.ConsoleLogChromeClient;

/**
 * Facebook in a private browser: pages load with extraHeaders, files the page offers are
 * downloaded, console lines are logged, and "reset" wipes history, cache and cookies (log out) after asking (DialogClickListener 3).
 */
public class FacebookPrivateWebview extends AppCompatActivity {
    public static String facebookHome = "https://www.facebook.com/";

    /** The views of activity_facebook_private_webview. */
    public static final class Binding {
        public final WebView webView;

        Binding(AppCompatActivity activity) {
            webView = activity.findViewById(R.id.webview_facebook);
        }
    }

    public Binding binding;
    /**
     * Headers given to loadUrl apply to that load only; pages reached by links inside the WebView
     * are requested without them.
     */
    public final Map<String, String> extraHeaders = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_private_webview);
        binding = new Binding(this);
        // X-Requested-With goes out with an empty value and DNT as 1.
        extraHeaders.put("X-Requested-With", "");
        extraHeaders.put("DNT", "1");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        // The page's console lines go to the log (selnedor.ConsoleLogChromeClient, its logging mode).
        binding.webView.setWebChromeClient(new ConsoleLogChromeClient());
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) ->
                FileDownloader.download(this, url, "Facebook_" + System.currentTimeMillis(), mimeType != null && mimeType.startsWith("image") ? ".jpg" : ".mp4"));
        // Only Reset runs the wipe; Cancel just closes the dialog.
        findViewById(R.id.btn_facebook_reset).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.reset_browser).setMessage(R.string.reset_browser_question)
                .setPositiveButton(R.string.reset, new DialogClickListener(this, 3))
                .setNegativeButton(R.string.cancel, null).show());
        binding.webView.loadUrl(ServerAddress.of(facebookHome), extraHeaders);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
