package com.fenbenix.mehndidesigns.tiktok_methods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.ClickActionListener;
import com.fenbenix.mehndidesigns.activities.TikTokDownloadWebview;
import com.fenbenix.mehndidesigns.activities.TikTokHolder;
import com.fenbenix.mehndidesigns.extraFeatures.TikTokWebview;
import com.fenbenix.mehndidesigns.utils.ServerAddress;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;

import org.json.JSONException;
import org.json.JSONObject;

import callback.UrlCallback;
import callbacks.StringCallback;
import tasks.DownloadTask;

/**
 * Shared body of the web-view downloaders (TikTok methods 1 to 7, Facebook methods 1 and 2): the
 * screen loads its downloader site, fills the loaded page with the link (extra EXTRA_URL), then
 * polls the page for the media link, which the screen's callbacks download once before closing.
 * A site's address is the admin-panel config's "bypass_sites" entry under the screen's class name,
 * else its default. The downloader home offers the screens as methods for a link (chooseMethod).
 */
public abstract class CloudBypassWebview extends AppCompatActivity {
    public static final String EXTRA_URL = TikTokDownloadWebview.EXTRA_URL;
    public static final String SITES_KEY = "bypass_sites";
    /** The methods offered for a TikTok link: the downloader page, methods 1 to 7, TikTok's own page. */
    public static final Class<?>[] TIKTOK_METHODS = {TikTokDownloadWebview.class, TikTokDownloadCloudBypassWebview.class,
            TikTokDownloadCloudBypassWebview_method_2.class, TikTokDownloadCloudBypassWebview_method_3.class,
            TikTokDownloadCloudBypassWebview_method_4.class, TikTokDownloadCloudBypassWebview_method_5.class,
            TikTokDownloadCloudBypassWebview_method_6.class, TikTokDownloadCloudBypassWebview_method_7.class, TikTokWebview.class};
    /** The methods offered for a Facebook link: the home's own way (null, DownloadVideosMain), methods 1 and 2. */
    public static final Class<?>[] FACEBOOK_METHODS = {null, FacebookDownloadCloudBypassWebview_method_1.class,
            FacebookDownloadCloudBypassWebview_method_2.class};
    /** Puts the link into the page's first input and presses its first button. */
    public static final String FILL_SCRIPT = TikTokDownloadWebview.FILL_SCRIPT;
    /** Answers the page's first link to a media file, or '' while there is none. */
    public static final String LINK_SCRIPT = TikTokDownloadWebview.LINK_SCRIPT;
    /** Answers every link of the page between "@_@" marks (so the answer's JSON quotes stay apart from the links). */
    public static final String ALL_LINKS_SCRIPT = "(function() { var a = document.getElementsByTagName('a'); var s = ['']; for (var i = 0; i < a.length; i++) { s.push(a[i].href); } s.push(''); return s.join('@_@'); })();";
    public static long pollMillis = 2000L;
    public static int maxPolls = 15;

    /** The views of activity_cloud_bypass_webview. */
    public static final class Binding {
        public final ProgressBar progressBar;
        public final WebView webView;
        public final Button openAppButton;

        Binding(AppCompatActivity activity) {
            progressBar = activity.findViewById(R.id.bypass_progress);
            webView = activity.findViewById(R.id.bypass_webview);
            openAppButton = activity.findViewById(R.id.bypass_open_app);
        }
    }

    public Binding binding;
    /** The same views under the name TaskDispatcher's site loaders read. */
    public Binding webViewHolder;
    public String logTag;
    public boolean downloadStarted = false;
    public boolean backPressedOnce = false;
    public boolean filled = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String videoLink;
    public int polls = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_bypass_webview);
        binding = new Binding(this);
        webViewHolder = binding;
        logTag = getClass().getSimpleName();
        videoLink = getIntent().getStringExtra(EXTRA_URL);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageReady();
            }
        });
        binding.openAppButton.setVisibility(View.GONE);
        setUpPage();
    }

    /** Sets the screen's chrome client, download listener and button, and loads its site. */
    protected abstract void setUpPage();

    /** Fills the loaded page with the link and starts polling it. */
    protected abstract void scrape();

    /** The page has loaded: the first time, fill and poll it. */
    public void onPageReady() {
        if (filled) {
            return;
        }
        filled = true;
        scrape();
    }

    /** Asks which method downloads link; the chosen screen opens with it. */
    public static void chooseMethod(Activity activity, String link, Class<?>[] methods) {
        String[] names = new String[methods.length];
        for (int i = 0; i < methods.length; i++) {
            names[i] = activity.getString(R.string.method_n, i + 1);
        }
        new AlertDialog.Builder(activity).setTitle(R.string.choose_method).setItems(names, (dialog, which) -> {
            if (methods[which] == null) {
                DownloadVideosMain.start(activity, link);
            } else {
                activity.startActivity(new Intent(activity, methods[which]).putExtra(EXTRA_URL, link));
            }
        }).show();
    }

    /** The site the admin-panel config (stored by the splash screen) names for this screen, or null. */
    public String siteSetting() {
        try {
            JSONObject config = new JSONObject(getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("adminpanelapidata", "{}"));
            return ServerAddress.of(config.getJSONObject(SITES_KEY).getString(getClass().getSimpleName()));
        } catch (JSONException e) {
            return null;
        }
    }

    public void loadSite(String defaultSite) {
        String site = siteSetting();
        binding.webView.loadUrl(site != null ? site : ServerAddress.of(defaultSite));
    }

    public void loadSite(StringCallback loader) {
        String site = siteSetting();
        if (site != null) {
            loader.onSuccess(site);
        } else {
            loader.loadDefaultUrl();
        }
    }

    public void loadSite(UrlCallback loader) {
        String site = siteSetting();
        if (site != null) {
            loader.onSuccess(site);
        } else {
            loader.onFailure();
        }
    }

    /** Shows the "open TikTok" button, run by ClickActionListener(this, kind). */
    public void showOpenAppButton(int kind) {
        binding.openAppButton.setVisibility(View.VISIBLE);
        binding.openAppButton.setOnClickListener(new ClickActionListener(this, kind));
    }

    public String fillScript() {
        return String.format(FILL_SCRIPT, videoLink.replace("\\", "\\\\").replace("'", "\\'"));
    }

    /** A polling task (DownloadResultCallback with mode) on the page; it gives up after maxPolls. */
    public DownloadTask pollTask(TikTokHolder holder, String script, int mode) {
        return new DownloadTask(holder, binding.webView, handler, script, mode, pollMillis, maxPolls, this::handleFailure);
    }

    /** One poll run by a posted task: the link script goes to callback, and task runs again later. */
    public void pollLink(Runnable task, Handler taskHandler, ValueCallback callback) {
        if (polls++ >= maxPolls) {
            taskHandler.removeCallbacksAndMessages(null);
            handleFailure();
            return;
        }
        binding.webView.evaluateJavascript(LINK_SCRIPT, callback);
        taskHandler.postDelayed(task, pollMillis);
    }

    /** The link went to the downloader: say so and close. */
    public void finishDownload() {
        com.bumptech.glide.AppUtils.showToast(this, getString(R.string.don_start));
        finish();
    }

    /** The page gave no link: say so and close. */
    public void handleFailure() {
        handler.removeCallbacksAndMessages(null);
        com.bumptech.glide.AppUtils.showLongToast(this, getString(R.string.no_video_found));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
