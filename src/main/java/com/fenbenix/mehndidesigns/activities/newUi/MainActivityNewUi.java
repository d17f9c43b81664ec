/*
 * Takes text from the link field or from the copied-link and several-links dialogs, pulls the
 * links out and routes each one. Logged-out Instagram links run two page methods one after the
 * other, each cut off after DownloadMainFragment.methodTimeoutMillis by a task on the shared
 * handler. currentLink keeps the last routed link so a successful log-in (code 200) can retry it.
 * The static on* and handle* methods are targets of numbered listener objects and receive the
 * activity or dialog from them. onDestroy clears the handler so no timeout runs after the screen
 * is gone.
 */
package com.fenbenix.mehndidesigns.activities.newUi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.DialogActionListener;
import com.fenbenix.mehndidesigns.activities.DismissListener;
import com.fenbenix.mehndidesigns.activities.InstagramLoginActivity;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;
import com.fenbenix.mehndidesigns.services.FloatingWidgetDownload;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;

import java.util.ArrayList;

import app.listeners.DialogButtonClickListener;
import app.listeners.DialogClickListener;
import app.listeners.InstaWebViewClient;
import app.listeners.MainDialogClickListener;
import app.listeners.MediaResponseHandler;
import app.listeners.UrlFormWebViewClient;
import downloader.FileDownloader;
import kotlin.jvm.internal.Ref;
import listeners.UiMessageRunnable;
import network.ApiCall;

/**
 * The new-look downloader home. A pasted link is downloaded: Instagram posts through Instagram's
 * JSON answer when logged in (MediaResponseHandler 0), otherwise through a downloader web page in
 * binding.webView (method 1 with UrlFormWebViewClient, method 2 with InstaWebViewClient, then the log-in
 * prompt); other links go to DownloadVideosMain. Below, the stories page (DownloadMainFragmentNewUi).
 */
public class MainActivityNewUi extends AppCompatActivity {
    /**
     * Static, so it lasts for the process; only onDialogClick sets it. Until then each onResume
     * shows the note and skips the clipboard offer.
     */
    public static boolean howToShown = false;

    /** The views of activity_main_new_ui. */
    public static final class Binding {
        public final EditText linkInput;
        public final Button downloadButton;
        public final Button pasteButton;
        public final Button galleryButton;
        public final Button settingsButton;
        public final Button widgetButton;
        public final Button logoutButton;
        public final WebView webView;

        Binding(AppCompatActivity activity) {
            linkInput = activity.findViewById(R.id.et_new_link);
            downloadButton = activity.findViewById(R.id.btn_new_download);
            pasteButton = activity.findViewById(R.id.btn_new_paste);
            galleryButton = activity.findViewById(R.id.btn_new_gallery);
            settingsButton = activity.findViewById(R.id.btn_new_settings);
            widgetButton = activity.findViewById(R.id.btn_new_widget);
            logoutButton = activity.findViewById(R.id.btn_new_logout);
            webView = activity.findViewById(R.id.webview_new);
        }
    }

    public Binding binding;
    /**
     * Shared by both web methods' timeouts and the web clients. Each method's
     * removeCallbacksAndMessages(null) clears everything posted to it, not just its own task.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created on first use, not cancelable, then reused; only its message changes.
     */
    public ProgressDialog progressDialog;
    /**
     * Non-null while the exit dialog exists; onDialogDismissed sets it back to null.
     */
    public AlertDialog exitDialog;
    public String myInstaUsername = "instagram";
    public String myVideoUrlIs = "";
    public String myPhotoUrlIs = "";
    public String currentLink = "";
    /**
     * The last clipboard text that was offered, so the same copied link is not offered again on
     * every resume.
     */
    public String lastClipboardLink = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new_ui);
        binding = new Binding(this);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        myInstaUsername = InstagramLoginActivity.savedUsername(this);

        binding.downloadButton.setOnClickListener(v -> startDownload(binding.linkInput.getText().toString()));
        binding.pasteButton.setOnClickListener(v -> binding.linkInput.setText(DownloadMainFragment.clipboardText(this)));
        binding.galleryButton.setOnClickListener(v -> startActivity(new Intent(this, GalleryActivityNewUi.class)));
        binding.settingsButton.setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        binding.widgetButton.setOnClickListener(v -> showWidgetNotice());
        binding.logoutButton.setOnClickListener(v -> showLogoutConfirm());
        // replace swaps out any fragment already in the container for a fresh stories page.
        getSupportFragmentManager().beginTransaction().replace(R.id.new_ui_container, new DownloadMainFragmentNewUi()).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!howToShown) {
            new AlertDialog.Builder(this).setTitle(R.string.how_to_title).setMessage(R.string.how_to_text)
                    .setPositiveButton(R.string.ok, new DialogActionListener(2)).show();
            // Returning skips the clipboard offer; dismissing the note does not resume the
            // activity, so the offer waits for a later onResume.
            return;
        }
        offerClipboardLink();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200: back from the Instagram log-in; a successful log-in retries the link.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            myInstaUsername = InstagramLoginActivity.savedUsername(this);
            // Empty means no link has been routed yet, so there is nothing to retry.
            if (!currentLink.isEmpty()) {
                startDownload(currentLink);
            }
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void setMyVideoUrlIs(String url) {
        myVideoUrlIs = url;
    }

    public String getMyVideoUrlIs() {
        return myVideoUrlIs;
    }

    public void setMyPhotoUrlIs(String url) {
        myPhotoUrlIs = url;
    }

    public String getMyPhotoUrlIs() {
        return myPhotoUrlIs;
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Set on every show because startInstaMethod2 changes the message.
        progressDialog.setMessage(getString(R.string.generating_link));
        progressDialog.show();
    }

    /** Links found, or the request ended: close the progress dialog. */
    public void dismissMyDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as online; whether it is actually connected is not checked.
        return manager.getActiveNetworkInfo() != null;
    }

    /** Sends a pasted text to its downloader; a text with several links asks first. */
    public void startDownload(String text) {
        ArrayList<String> links = com.bumptech.glide.AppUtils.extractLinks(text);
        if (links.isEmpty()) {
            runOnUiThread(new UiMessageRunnable(this, 0));
            return;
        }
        if (!isOnline()) {
            new AlertDialog.Builder(this).setTitle(R.string.no_internet)
                    .setPositiveButton(R.string.open_settings, new DialogActionListener(3))
                    .setNegativeButton(R.string.cancel, new DialogActionListener(4)).show();
            return;
        }
        // Two or more links never download directly here; the dialog decides between all and the
        // first.
        if (links.size() > 1) {
            showLinksDialog(text, links);
            return;
        }
        downloadLink(links.get(0));
    }

    public void downloadLink(String url) {
        currentLink = url;
        // A plain substring test, so any URL with instagram.com anywhere in it takes the Instagram
        // branches.
        if (!url.contains("instagram.com")) {
            DownloadVideosMain.start(this, url);
        } else if (InstagramLoginActivity.isLoggedIn(this)) {
            showProgress();
            new ApiCall(InstagramLoginActivity.request(this, InstagramLoginActivity.instagramBase + Uri.parse(url).getPath() + "?__a=1&__d=dis")).enqueue(new MediaResponseHandler(this, 0));
        } else {
            startInstaMethod1(url);
        }
    }

    /** Method 1: UrlFormWebViewClient fills the page form, MultiTaskRunnable 1 polls its links. */
    public void startInstaMethod1(String url) {
        // Clears any timeout or poll left from an earlier attempt so it cannot switch methods
        // during this one.
        handler.removeCallbacksAndMessages(null);
        showProgress();
        // Mutable holders that the web client fills with found photo and video links.
        Ref.ObjectRef<ArrayList<String>> photos = new Ref.ObjectRef<>();
        photos.element = new ArrayList<>();
        Ref.ObjectRef<ArrayList<String>> videos = new Ref.ObjectRef<>();
        videos.element = new ArrayList<>();
        binding.webView.setWebViewClient(new UrlFormWebViewClient(url, new boolean[1], this, handler, photos, videos, new boolean[1], UrlFormWebViewClient.KIND_ACTIVITY));
        binding.webView.loadUrl(com.fenbenix.mehndidesigns.utils.ServerAddress.of(DownloadMainFragment.instaMethod1Page));
        // If this task is still pending after methodTimeoutMillis, method 2 takes over the same
        // WebView.
        handler.postDelayed(() -> startInstaMethod2(url), DownloadMainFragment.methodTimeoutMillis);
    }

    /** Method 2: InstaWebViewClient fills the page, LinkCollectCallback and MultiTaskRunnable 2 poll its links. */
    public void startInstaMethod2(String url) {
        // Removes method 1's pending polls and its timeout before the WebView client is swapped.
        handler.removeCallbacksAndMessages(null);
        // Guarded because this method runs without method 1 having shown the dialog only if called
        // directly.
        if (progressDialog != null) {
            progressDialog.setMessage("Method 1 failed trying method 2");
        }
        binding.webView.setWebViewClient(new InstaWebViewClient(url, this, handler, new ArrayList<>(), new ArrayList<>(), new Ref.BooleanRef(), InstaWebViewClient.DEFAULT_MODE));
        binding.webView.loadUrl(com.fenbenix.mehndidesigns.utils.ServerAddress.of(DownloadMainFragment.instaMethod2Page));
        // Nothing found by either method: the post may be private, offer the log-in.
        handler.postDelayed(() -> {
            // Clears method 2's pending polls before the page is stopped, so none run against the
            // stopped page.
            handler.removeCallbacksAndMessages(null);
            binding.webView.stopLoading();
            runOnUiThread(new UiMessageRunnable(this, 3));
        }, DownloadMainFragment.methodTimeoutMillis);
    }

    /** A copied link not offered before: download it? (app.listeners.DialogClickListener). */
    public void offerClipboardLink() {
        String text = DownloadMainFragment.clipboardText(this);
        // Only text starting with http that differs from the last offer is shown; copying the same
        // link twice offers it once.
        if (!text.startsWith("http") || text.equals(lastClipboardLink)) {
            return;
        }
        lastClipboardLink = text;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_link_found);
        ((TextView) dialog.findViewById(R.id.txt_found_link)).setText(text);
        // Carries the offered text to both button handlers.
        Ref.ObjectRef<String> state = new Ref.ObjectRef<>();
        state.element = text;
        dialog.findViewById(R.id.btn_found_download).setOnClickListener(new DialogClickListener(dialog, this, state, DialogClickListener.CONFIRM));
        dialog.findViewById(R.id.btn_found_cancel).setOnClickListener(new DialogClickListener(dialog, this, state, DialogClickListener.CLOSE));
        dialog.show();
    }

    /** Several links in one text: all of them, or only the first. */
    public void showLinksDialog(String text, ArrayList links) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_links_found);
        ((TextView) dialog.findViewById(R.id.txt_links_count)).setText(getString(R.string.links_found, links.size()));
        Ref.ObjectRef<ArrayList<String>> found = new Ref.ObjectRef<>();
        found.element = links;
        // Code 0 reaches handleFirstClick (all links) and code 1 reaches handleSecondClick (first
        // only).
        dialog.findViewById(R.id.btn_links_all).setOnClickListener(new app.listeners.DialogClickListener(dialog, this, found, text, 0));
        dialog.findViewById(R.id.btn_links_first).setOnClickListener(new app.listeners.DialogClickListener(dialog, this, found, text, 1));
        dialog.show();
    }

    /** After a direct download: open the gallery, another link, or close (DialogButtonClickListener). */
    public void showStartedDialog(String name) {
        // handleFirstClick opens one of these per direct link, so three direct links stack three
        // dialogs.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_download_started);
        ((TextView) dialog.findViewById(R.id.txt_started_name)).setText(name);
        dialog.findViewById(R.id.btn_started_gallery).setOnClickListener(new DialogButtonClickListener(dialog, name, this));
        dialog.findViewById(R.id.btn_started_another).setOnClickListener(new DialogButtonClickListener(dialog, this, name, 1));
        dialog.findViewById(R.id.btn_started_close).setOnClickListener(new DialogButtonClickListener(dialog, this, name, 2));
        dialog.show();
    }

    public void showLogoutConfirm() {
        new AlertDialog.Builder(this).setTitle(R.string.logout).setMessage(R.string.logout_question)
                .setPositiveButton(R.string.logout, new MainDialogClickListener(this, 2))
                .setNegativeButton(R.string.cancel, new MainDialogClickListener(this, 3)).show();
    }

    /** The floating download button: switch it on? */
    public void showWidgetNotice() {
        new AlertDialog.Builder(this).setTitle(R.string.floating_widget).setMessage(R.string.floating_widget_text)
                .setPositiveButton(R.string.ok, new MainDialogClickListener(this, 4))
                .setNegativeButton(R.string.cancel, new MainDialogClickListener(this, 5)).show();
    }

    @Override
    public void onBackPressed() {
        // While the exit dialog exists, back does nothing, so dialogs never stack.
        if (exitDialog != null) {
            return;
        }
        exitDialog = new AlertDialog.Builder(this).setTitle(R.string.exit_title).setMessage(R.string.exit_question)
                .setPositiveButton(R.string.exit, new MainDialogClickListener(this, 0))
                .setNegativeButton(R.string.cancel, new MainDialogClickListener(this, 1)).create();
        // The dismiss listener ends in onDialogDismissed, which lets the next back press build a
        // new dialog.
        exitDialog.setOnDismissListener(new DismissListener(this, 1));
        exitDialog.show();
    }

    // --- dialog handlers ---

    /** Exit dialog: leave. */
    public static void onAlertPositiveClick(MainActivityNewUi activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    /** Exit dialog: stay. */
    public static void onAlertNegativeClick(MainActivityNewUi activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Log-out confirm: drop the saved Instagram session. */
    public static void onConfirmPositiveClick(MainActivityNewUi activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Clears the session first, then rereads the username so the field matches the cleared
        // state.
        InstagramLoginActivity.clearSession(activity);
        activity.myInstaUsername = InstagramLoginActivity.savedUsername(activity);
    }

    public static void onConfirmNegativeClick(MainActivityNewUi activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Floating widget notice: start it, or first ask for the overlay permission. */
    public static void onNoticePositiveClick(MainActivityNewUi activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Drawing over other apps needs a runtime grant from API 23 on; below that, the check is
        // skipped and the service starts directly. After granting, the user has to confirm the
        // notice again, because nothing here checks a second time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            new AlertDialog.Builder(activity).setTitle(R.string.floating_widget).setMessage(R.string.overlay_permission)
                    .setPositiveButton(R.string.open_settings, new MainDialogClickListener(activity, 6)).show();
            return;
        }
        activity.startService(new Intent(activity, FloatingWidgetDownload.class));
    }

    public static void onNoticeNegativeClick(MainActivityNewUi activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Overlay permission prompt: opens the system setting for this app. */
    public static void onPromptClick(MainActivityNewUi activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        // A package: URI opens this app's own overlay setting rather than the general list.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }

    /** The how-to note's button: not shown again in this run. */
    public static void onDialogClick(DialogInterface dialog, int which) {
        howToShown = true;
        dialog.dismiss();
    }

    /** No-connection alert: open the network settings. */
    public static void onAlternateDialogClick(DialogInterface dialog, int which) {
        // The context is read before the dismiss. FLAG_ACTIVITY_NEW_TASK lets startActivity work
        // even if that context is not an activity.
        Context context = ((Dialog) dialog).getContext();
        dialog.dismiss();
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void onDialogDismissed(MainActivityNewUi activity, DialogInterface dialog) {
        activity.exitDialog = null;
    }

    /** Started dialog: open the gallery. */
    public static void onDialogPrimaryClick(Dialog dialog, MainActivityNewUi activity, String name, View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, GalleryActivityNewUi.class));
    }

    /** Started dialog: clear the field. */
    public static void onDialogSecondaryClick(Dialog dialog, MainActivityNewUi activity, String name, View view) {
        dialog.dismiss();
        activity.binding.linkInput.setText("");
    }

    public static void onDialogExtraClick(Dialog dialog, MainActivityNewUi activity, String name, View view) {
        dialog.dismiss();
    }

    /** Copied-link dialog: download it. */
    public static void onDialogConfirmClick(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<?> state, View view) {
        dialog.dismiss();
        // The link goes into the field as well, so a later retry from the download button uses the
        // same text.
        activity.binding.linkInput.setText((String) state.element);
        activity.startDownload((String) state.element);
    }

    /** Copied-link dialog: not now. */
    public static void onDialogCloseClick(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<?> state, View view) {
        dialog.dismiss();
        activity.lastClipboardLink = (String) state.element;
    }

    /** Several links: download every one (Instagram ones one after another through their pages). */
    public static void handleFirstClick(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<ArrayList<String>> links, String query, View view) {
        dialog.dismiss();
        // Links are handled in list order within this one call. Direct file links start a
        // FileDownloader download named Direct_ plus the current milliseconds; all others go
        // through downloadLink.
        for (String link : links.element) {
            if (DownloadMainFragment.isDirectFileLink(link)) {
                FileDownloader.download(activity, link, "Direct_" + System.currentTimeMillis(), DownloadMainFragment.extensionOf(link));
                activity.showStartedDialog(link);
            } else {
                activity.downloadLink(link);
            }
        }
    }

    /** Several links: only the first. */
    public static void handleSecondClick(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<ArrayList<String>> links, String query, View view) {
        dialog.dismiss();
        // Safe to index because this dialog only opens when startDownload found two or more links.
        activity.downloadLink(links.element.get(0));
    }
}
