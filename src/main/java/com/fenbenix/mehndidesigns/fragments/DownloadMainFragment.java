package com.fenbenix.mehndidesigns.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.AllSupportedApps;
import com.fenbenix.mehndidesigns.activities.CustomWebChromeClient;
import com.fenbenix.mehndidesigns.activities.DialogActionListener;
import com.fenbenix.mehndidesigns.activities.GalleryActivity;
import com.fenbenix.mehndidesigns.activities.GetLinkThroughWebView;
import com.fenbenix.mehndidesigns.activities.InstagramLoginActivity;
import com.fenbenix.mehndidesigns.activities.LogValueCallback;
import com.fenbenix.mehndidesigns.activities.MainActivity;
import com.fenbenix.mehndidesigns.tiktok_methods.CloudBypassWebview;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;

import java.util.ArrayList;
import java.util.List;

import actions.ConfirmAction;
import app.download.callbacks.ConfirmDialogListener;
import app.download.callbacks.DialogActionClickListener;
import app.download.callbacks.DownloadActionTask;
import app.download.callbacks.DownloadDialogClickListener;
import app.download.callbacks.DownloadOptionClickListener;
import app.download.callbacks.SearchQueryListener;
import app.download.callbacks.StoryResponseListener;
import app.listeners.InstaWebViewClient;
import app.listeners.UrlFormWebViewClient;
import databinding.FragmentBinding;
import downloader.FileDownloader;
import kotlin.jvm.internal.Ref;
import network.ApiCall;
import network.ApiRequest;
import stories.FbStory;
import stories.StoryResponse;
import storyadapters.StoryAdapter;
import storyadapters.UserListAdapter;
import zaltaro.DownloadClickListener;
import zaltaro.StoryUsersAdapter;

/**
 * The download page of the downloader home. A pasted (or copied) link is sent to its site's
 * downloader: Instagram links go through a downloader web page loaded in the hidden webViewInsta
 * (method 1, then method 2 when the first finds nothing in time, then the log-in prompt), TikTok
 * and Facebook links to the method the user picks (CloudBypassWebview.chooseMethod), direct file
 * links to a one-file dialog, other links to DownloadVideosMain. It also lists Facebook stories.
 */
public class DownloadMainFragment extends Fragment {
    /** Downloader pages the Instagram methods fill and submit. */
    public static String instaMethod1Page = "https://downloadgram.org/";
    public static String instaMethod2Page = "https://instadownloader.example/";
    /** Facebook stories answers (StoryResponseListener): the users list and one user's stories. */
    public static String fbStoriesUsersUrl = "https://www.facebook.com/stories/users";
    public static String fbStoriesUrl = "https://www.facebook.com/stories/bulk";
    /** How long each Instagram method may look for links. */
    public static long methodTimeoutMillis = 20000L;
    /** The fragment on screen, for the script-result and dialog handlers that get no fragment. */
    public static DownloadMainFragment activeFragment;
    /** Set once the how-to dialog was closed, so it is not shown again in this run. */
    public static boolean howToShown = false;

    public FragmentActivity myselectedActivity;
    public FragmentBinding binding;
    public WebView webViewInsta;
    public String myInstaUsername = "instagram";
    public ProgressDialog progressDralogGenaratinglink;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String currentLink = "";
    public String lastClipboardLink = "";

    public StoryUsersAdapter storyUsersListAdapter;
    public UserListAdapter fbuserlistadapter;
    public StoryAdapter fbstory_adapter;
    public List<FbStory> fbstorieslist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_download_main, container, false);
        binding = new FragmentBinding(root);
        webViewInsta = binding.webViewInsta;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myselectedActivity = requireActivity();
        activeFragment = this;
        myInstaUsername = InstagramLoginActivity.savedUsername(myselectedActivity);
        WebSettings settings = webViewInsta.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webViewInsta.setWebChromeClient(new CustomWebChromeClient(this, 4));

        binding.downloadButton.setOnClickListener(v -> new DownloadActionTask(this, 0).run());
        // A long press looks for the media on the link's own page instead.
        binding.downloadButton.setOnLongClickListener(v -> {
            startActivity(new Intent(myselectedActivity, GetLinkThroughWebView.class)
                    .putExtra(GetLinkThroughWebView.EXTRA_URL, binding.linkInput.getText().toString().trim()));
            return true;
        });
        binding.pasteButton.setOnClickListener(v -> new DownloadActionTask(this, 1).run());
        binding.clearButton.setOnClickListener(v -> new DownloadActionTask(this, 6).run());
        binding.galleryButton.setOnClickListener(v -> new DownloadActionTask(this, 8).run());
        binding.supportedButton.setOnClickListener(v -> new DownloadActionTask(this, 9).run());
        binding.loginButton.setOnClickListener(v -> new DownloadActionTask(this, 10).run());
        binding.logoutButton.setOnClickListener(v -> new DownloadActionTask(this, 7).run());
        binding.storiesButton.setOnClickListener(v -> new DownloadActionTask(this, 5).run());
        binding.searchView.setOnQueryTextListener(new SearchQueryListener(this, 1));

        // MainActivity passes a link to download as its argument (not offered again from the clipboard).
        if (getArguments() != null) {
            String link = getArguments().getString(MainActivity.EXTRA_LINK);
            lastClipboardLink = link.trim();
            binding.linkInput.setText(link);
            startDownload(link);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activeFragment = this;
        myselectedActivity.runOnUiThread(new DownloadActionTask(this, 11));
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        if (activeFragment == this) {
            activeFragment = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200: back from the Instagram log-in; a successful log-in retries the link.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            myInstaUsername = InstagramLoginActivity.savedUsername(myselectedActivity);
            if (!currentLink.isEmpty()) {
                startDownload(currentLink);
            }
        }
    }

    public WebView getWebViewInsta() {
        return webViewInsta;
    }

    public String getMyInstaUsername() {
        return myInstaUsername;
    }

    public ProgressDialog getProgressDralogGenaratinglink() {
        return progressDralogGenaratinglink;
    }

    public void setFbstorieslist(ArrayList<FbStory> list) {
        fbstorieslist = list;
    }

    public List<FbStory> getFbstorieslist() {
        return fbstorieslist;
    }

    /** Sends a link to its site's downloader. */
    public void startDownload(String link) {
        String url = link.trim();
        currentLink = url;
        if (!url.startsWith("http")) {
            myselectedActivity.runOnUiThread(new DownloadActionTask(this, 12));
        } else if (url.contains("instagram.com")) {
            showMethodDialog(url);
        } else if (url.contains("tiktok.com")) {
            CloudBypassWebview.chooseMethod(myselectedActivity, url, CloudBypassWebview.TIKTOK_METHODS);
        } else if (isDirectFileLink(url)) {
            showDirectLinkDialog(url);
        } else if (url.contains("facebook.com") || url.contains("fb.watch")) {
            CloudBypassWebview.chooseMethod(myselectedActivity, url, CloudBypassWebview.FACEBOOK_METHODS);
        } else {
            DownloadVideosMain.start(myselectedActivity, url);
        }
    }

    public static boolean isDirectFileLink(String url) {
        String path = url.split("\\?")[0].toLowerCase();
        return path.endsWith(".mp4") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".mp3");
    }

    public static String extensionOf(String url) {
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('.'));
    }

    /** Instagram: choose method 1 or method 2 (DownloadOptionClickListener). */
    public void showMethodDialog(String url) {
        Dialog dialog = new Dialog(myselectedActivity);
        dialog.setContentView(R.layout.dialog_download_option);
        ((TextView) dialog.findViewById(R.id.txt_option_link)).setText(url);
        Ref.ObjectRef started = new Ref.ObjectRef();
        started.element = Boolean.FALSE;
        dialog.findViewById(R.id.btn_option_method1).setOnClickListener(new DownloadOptionClickListener(dialog, this, started, 0));
        dialog.findViewById(R.id.btn_option_method2).setOnClickListener(new DownloadOptionClickListener(dialog, this, started, 1));
        dialog.show();
    }

    /** Method 1: the page form is filled by UrlFormWebViewClient, links are collected by the MultiTaskRunnable 3 loop. */
    public void startInstaMethod1(String url) {
        handler.removeCallbacksAndMessages(null);
        myselectedActivity.runOnUiThread(new DownloadActionTask(this, 4));
        Ref.ObjectRef<ArrayList<String>> photos = new Ref.ObjectRef<>();
        photos.element = new ArrayList<>();
        Ref.ObjectRef<ArrayList<String>> videos = new Ref.ObjectRef<>();
        videos.element = new ArrayList<>();
        webViewInsta.setWebViewClient(new UrlFormWebViewClient(url, new boolean[1], this, handler, photos, videos, new boolean[1], UrlFormWebViewClient.KIND_FRAGMENT));
        webViewInsta.loadUrl(com.fenbenix.mehndidesigns.utils.ServerAddress.of(instaMethod1Page));
        handler.postDelayed(new DownloadActionTask(this, 2), methodTimeoutMillis);
    }

    /** Method 2: InstaWebViewClient fills the page, HtmlResultCallback and MultiTaskRunnable 4 collect the links. */
    public void startInstaMethod2(String url) {
        handler.removeCallbacksAndMessages(null);
        if (progressDralogGenaratinglink == null || !progressDralogGenaratinglink.isShowing()) {
            myselectedActivity.runOnUiThread(new DownloadActionTask(this, 4));
        }
        webViewInsta.setWebViewClient(new InstaWebViewClient(url, this, handler, new ArrayList<>(), new ArrayList<>(), new Ref.BooleanRef(), 1));
        webViewInsta.loadUrl(com.fenbenix.mehndidesigns.utils.ServerAddress.of(instaMethod2Page));
        handler.postDelayed(new DownloadActionTask(this, 3), methodTimeoutMillis);
    }

    /** A direct file link: one dialog offering its download (handled by handleDownloadClick). */
    public void showDirectLinkDialog(String url) {
        androidx.biometric.DirectLinkItem item = new androidx.biometric.DirectLinkItem(url, "Direct_" + System.currentTimeMillis(), extensionOf(url));
        androidx.biometric.DirectLinkDialog dialog = new androidx.biometric.DirectLinkDialog(myselectedActivity, item);
        dialog.downloadButton.setOnClickListener(new DownloadClickListener(this, 1, item, dialog));
        dialog.show();
    }

    /** Shown after a download started: open the gallery, download another or close. */
    public void showStartedDialog(String name) {
        Dialog dialog = new Dialog(myselectedActivity);
        dialog.setContentView(R.layout.dialog_download_started);
        ((TextView) dialog.findViewById(R.id.txt_started_name)).setText(name);
        dialog.findViewById(R.id.btn_started_gallery).setOnClickListener(new DialogActionClickListener(dialog, this, name, 0));
        dialog.findViewById(R.id.btn_started_another).setOnClickListener(new DialogActionClickListener(dialog, this, name, 1));
        dialog.findViewById(R.id.btn_started_close).setOnClickListener(new DialogActionClickListener(dialog, this, name, 2));
        dialog.show();
    }

    /** Nothing found by either method: retry, try method 2 again or give up. */
    public void showFailedDialog() {
        new AlertDialog.Builder(myselectedActivity)
                .setTitle(R.string.download_failed)
                .setMessage(currentLink)
                .setPositiveButton(R.string.retry, new DownloadDialogClickListener(this, 0))
                .setNeutralButton(R.string.method_2, new DownloadDialogClickListener(this, 1))
                .setNegativeButton(R.string.cancel, new DownloadDialogClickListener(this, 2))
                .show();
    }

    /** Links were found (or a prompt follows): close the progress dialog. */
    public void dismissMyDialogFrag() {
        if (progressDralogGenaratinglink != null && progressDralogGenaratinglink.isShowing()) {
            progressDralogGenaratinglink.dismiss();
        }
    }

    /** The web page failed: stop the method, close the progress and say so. */
    public void dismissMyDialogErrorToastFrag() {
        handler.removeCallbacksAndMessages(null);
        dismissMyDialogFrag();
        com.bumptech.glide.AppUtils.showToast(myselectedActivity, getString(R.string.error_occ));
    }

    /** Shows the users whose Facebook stories the answer lists; the search box filters them. */
    public void showFBSTORYData(StoryResponse response) {
        fbuserlistadapter = new UserListAdapter(myselectedActivity, response, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(myselectedActivity));
        binding.recyclerView.setAdapter(fbuserlistadapter);
        binding.searchView.setVisibility(View.VISIBLE);
    }

    /** Loads one user's Facebook stories into the grid (StoryResponseListener 0). */
    public void loadFbStories(String userId) {
        binding.progressView.setVisibility(View.VISIBLE);
        ApiRequest request = new ApiRequest(com.fenbenix.mehndidesigns.utils.ServerAddress.of(fbStoriesUrl + "?user=" + userId));
        request.addHeader("Cookie", CookieManager.getInstance().getCookie("https://www.facebook.com"));
        new ApiCall(request).enqueue(new StoryResponseListener(this, 0));
    }

    // --- the fragment's posted actions (DownloadActionTask 0 to 11) ---

    /** Download button. */
    public static void downloadInputLink(DownloadMainFragment fragment) {
        fragment.startDownload(fragment.binding.linkInput.getText().toString());
    }

    /** Paste button: the clipboard text goes into the link field. */
    public static void pasteClipboardLink(DownloadMainFragment fragment) {
        String text = clipboardText(fragment.myselectedActivity);
        if (text.isEmpty()) {
            com.bumptech.glide.AppUtils.showToast(fragment.myselectedActivity, fragment.getString(R.string.clipboard_empty));
        } else {
            fragment.binding.linkInput.setText(text);
        }
    }

    /** Method 1 found nothing in time: check the page for a private-post notice, then try method 2. */
    public static void onInstaMethod1Timeout(DownloadMainFragment fragment) {
        fragment.webViewInsta.evaluateJavascript("(function() { return document.body ? document.body.innerText : ''; })();", new LogValueCallback(2));
        fragment.myselectedActivity.runOnUiThread(new DownloadActionTask(fragment, 13));
        fragment.startInstaMethod2(fragment.currentLink);
    }

    /** Method 2 found nothing in time: stop and offer the log-in (the post may be private). */
    public static void onInstaMethod2Timeout(DownloadMainFragment fragment) {
        fragment.handler.removeCallbacksAndMessages(null);
        fragment.webViewInsta.stopLoading();
        if (InstagramLoginActivity.isLoggedIn(fragment.myselectedActivity)) {
            fragment.dismissMyDialogFrag();
            fragment.showFailedDialog();
        } else {
            fragment.myselectedActivity.runOnUiThread(new DownloadActionTask(fragment, 19));
        }
    }

    /** Shows the "generating link" progress dialog. */
    public static void showGeneratingLinkProgress(DownloadMainFragment fragment) {
        if (fragment.progressDralogGenaratinglink == null) {
            fragment.progressDralogGenaratinglink = new ProgressDialog(fragment.myselectedActivity);
            fragment.progressDralogGenaratinglink.setCancelable(false);
        }
        fragment.progressDralogGenaratinglink.setMessage(fragment.getString(R.string.generating_link));
        fragment.progressDralogGenaratinglink.show();
    }

    /** Facebook stories button: loads the users with stories (StoryResponseListener 1). */
    public static void loadFbStoryUsers(DownloadMainFragment fragment) {
        String cookie = CookieManager.getInstance().getCookie("https://www.facebook.com");
        if (cookie == null || !cookie.contains("c_user")) {
            fragment.myselectedActivity.runOnUiThread(new DownloadActionTask(fragment, 17));
            return;
        }
        fragment.binding.progressView.setVisibility(View.VISIBLE);
        ApiRequest request = new ApiRequest(com.fenbenix.mehndidesigns.utils.ServerAddress.of(fbStoriesUsersUrl));
        request.addHeader("Cookie", cookie);
        new ApiCall(request).enqueue(new StoryResponseListener(fragment, 1));
    }

    /** Clear button. */
    public static void clearLink(DownloadMainFragment fragment) {
        fragment.binding.linkInput.setText("");
        fragment.currentLink = "";
    }

    /** Log-out button: asks first (ConfirmDialogListener), then drops the saved Instagram session. */
    public static void confirmLogout(DownloadMainFragment fragment) {
        ConfirmAction logout = () -> {
            InstagramLoginActivity.clearSession(fragment.myselectedActivity);
            fragment.myInstaUsername = InstagramLoginActivity.savedUsername(fragment.myselectedActivity);
        };
        new AlertDialog.Builder(fragment.myselectedActivity)
                .setTitle(R.string.logout)
                .setMessage(R.string.logout_question)
                .setPositiveButton(R.string.logout, new ConfirmDialogListener(logout, fragment))
                .setNegativeButton(R.string.cancel, new ConfirmDialogListener(fragment, logout))
                .show();
    }

    /** Gallery button. */
    public static void openGallery(DownloadMainFragment fragment) {
        fragment.startActivity(new Intent(fragment.myselectedActivity, GalleryActivity.class));
    }

    /** Supported sites button. */
    public static void openSupportedSites(DownloadMainFragment fragment) {
        fragment.startActivity(new Intent(fragment.myselectedActivity, AllSupportedApps.class));
    }

    /** Log-in button; the answer comes back to onActivityResult with 200. */
    public static void openInstagramLogin(DownloadMainFragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.myselectedActivity, InstagramLoginActivity.class), 200);
    }

    /** On resume: a new supported link in the clipboard is offered for download (the first time, a how-to note). */
    public static void offerClipboardLink(DownloadMainFragment fragment) {
        if (!howToShown) {
            new AlertDialog.Builder(fragment.myselectedActivity)
                    .setTitle(R.string.how_to_title)
                    .setMessage(R.string.how_to_text)
                    .setPositiveButton(R.string.ok, new DialogActionListener(14))
                    .show();
            return;
        }
        String text = clipboardText(fragment.myselectedActivity);
        if (!text.startsWith("http") || text.equals(fragment.lastClipboardLink)) {
            return;
        }
        fragment.lastClipboardLink = text;
        Dialog dialog = new Dialog(fragment.myselectedActivity);
        dialog.setContentView(R.layout.dialog_link_found);
        ((TextView) dialog.findViewById(R.id.txt_found_link)).setText(text);
        Ref.ObjectRef asked = new Ref.ObjectRef();
        asked.element = text;
        dialog.findViewById(R.id.btn_found_download).setOnClickListener(new app.download.callbacks.LinkDialogClickListener(dialog, fragment, asked, text, 0));
        dialog.findViewById(R.id.btn_found_cancel).setOnClickListener(new app.download.callbacks.LinkDialogClickListener(dialog, fragment, asked, text, 1));
        dialog.show();
    }

    public static String clipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString().trim();
    }

    // --- dialog handlers ---

    /** The how-to note's button: closes it for this run. */
    public static void onDialogClick(DialogInterface dialog, int which) {
        howToShown = true;
        dialog.dismiss();
    }

    /** The page text read when method 1 timed out: a private post goes straight to the log-in prompt. */
    public static void onScriptResult(String pageText) {
        DownloadMainFragment fragment = activeFragment;
        if (fragment == null || pageText == null) {
            return;
        }
        String text = pageText.toLowerCase();
        if (text.contains("private") || text.contains("log in")) {
            fragment.handler.removeCallbacksAndMessages(null);
            fragment.webViewInsta.stopLoading();
            fragment.myselectedActivity.runOnUiThread(new DownloadActionTask(fragment, 20));
        }
    }

    /** Failed dialog: retry the link from the start. */
    public static void retryLink(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.startDownload(fragment.currentLink);
    }

    /** Failed dialog: method 2 again. */
    public static void retryInstaMethod2(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.startInstaMethod2(fragment.currentLink);
    }

    /** Failed dialog: give up and clear the link. */
    public static void abandonLink(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        clearLink(fragment);
    }

    public static void handleConfirmClick(ConfirmAction action, DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        action.confirm();
    }

    public static void handleAlternateConfirmClick(ConfirmAction action, DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Started dialog: open the downloads gallery. */
    public static void onDialogPrimaryClick(Dialog dialog, DownloadMainFragment fragment, String name, View view) {
        dialog.dismiss();
        openGallery(fragment);
    }

    /** Started dialog: clear the field for the next link. */
    public static void onDialogSecondaryClick(Dialog dialog, DownloadMainFragment fragment, String name, View view) {
        dialog.dismiss();
        clearLink(fragment);
    }

    /** Started dialog: close. */
    public static void onDialogTertiaryClick(Dialog dialog, DownloadMainFragment fragment, String name, View view) {
        dialog.dismiss();
    }

    /** Clipboard-link dialog: download the link. */
    public static void onLinkDialogPrimaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef asked, String link, View view) {
        dialog.dismiss();
        fragment.binding.linkInput.setText(link);
        fragment.startDownload(link);
    }

    /** Clipboard-link dialog: not now (the same link is not offered again). */
    public static void onLinkDialogSecondaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef asked, String link, View view) {
        dialog.dismiss();
        fragment.lastClipboardLink = (String) asked.element;
    }

    /** Method dialog: method 1 (only once per dialog). */
    public static void onOptionDialogPrimaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef started, View view) {
        dialog.dismiss();
        if (!Boolean.TRUE.equals(started.element)) {
            started.element = Boolean.TRUE;
            fragment.startInstaMethod1(fragment.currentLink);
        }
    }

    /** Method dialog: method 2 (only once per dialog). */
    public static void onOptionDialogSecondaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef started, View view) {
        dialog.dismiss();
        if (!Boolean.TRUE.equals(started.element)) {
            started.element = Boolean.TRUE;
            fragment.startInstaMethod2(fragment.currentLink);
        }
    }

    /** Direct-link dialog: download the file and close the dialog. */
    public static void handleDownloadClick(DownloadMainFragment fragment, androidx.biometric.DirectLinkItem item, androidx.biometric.DirectLinkDialog dialog, View view) {
        FileDownloader.download(fragment.myselectedActivity, item.url, item.name, item.extension);
        dialog.dismiss();
        fragment.showStartedDialog(item.name);
    }
}
