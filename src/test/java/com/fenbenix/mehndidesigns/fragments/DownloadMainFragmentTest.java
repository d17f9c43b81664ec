/*
 * Robolectric tests of DownloadMainFragment inside the downloader home, opened from the selection
 * screen with the server URL stored in preferences. A pasted link goes through a method dialog to
 * one of two downloader pages loaded in the fragment's WebView. The tests act for the page by
 * calling its WebViewClient and feeding JSON-quoted strings to the last evaluated-script callback,
 * and move the main-looper clock to drive polling and each method's time limit. Outcomes are read
 * from shadow DownloadManager requests, toasts and dialogs; further tests cover the clipboard
 * offer on resume, a shared-link extra, links found in console messages, and the supported-sites
 * list.
 */
package com.fenbenix.mehndidesigns.fragments;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.AllSupportedApps;
import com.fenbenix.mehndidesigns.activities.InstagramLoginActivity;
import com.fenbenix.mehndidesigns.activities.MainActivity;
import com.fenbenix.mehndidesigns.activities.SelectionMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The downloader home's download page: a pasted link through the Instagram downloader pages to DownloadManager. */
@RunWith(RobolectricTestRunner.class)
public class DownloadMainFragmentTest {
    /**
     * Base URL written to preferences. Page URLs read as this value plus a host path.
     */
    static final String SERVER = "http://127.0.0.1:1";
    static final String POST = "https://www.instagram.com/p/Cxyz123/";
    /**
     * Instagram CDN URLs whose query strings must survive unchanged into the queued request URI.
     */
    static final String PHOTO = "https://scontent.cdninstagram.com/v/t51/photo1.jpg?stp=1";
    static final String VIDEO = "https://scontent.cdninstagram.com/v/t50/clip1.mp4?efg=2";

    Application app;
    /**
     * The controller is kept so that a test can pause and resume the home.
     */
    ActivityController<MainActivity> homeController;
    MainActivity home;
    DownloadMainFragment page;
    WebView web;

    @Before
    public void openHome() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("server", SERVER).commit();
        SelectionMainActivity selection = Robolectric.buildActivity(SelectionMainActivity.class).setup().get();
        selection.findViewById(R.id.btn_downloader).performClick();
        // The home is built from the intent the selection screen started, so it opens the same way
        // as in the app.
        homeController = Robolectric.buildActivity(MainActivity.class, shadowOf(selection).getNextStartedActivity()).setup();
        home = homeController.get();
        idle(0);
        AlertDialog howTo = ShadowAlertDialog.getLatestAlertDialog();
        if (howTo != null && howTo.isShowing()) {
            howTo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The fragment and its WebView are read only after setup has created them.
        page = home.downloadFragment;
        web = page.webViewInsta;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    ShadowWebView webShadow() {
        return shadowOf(web);
    }

    /** Pastes the link, presses Download and picks the method in the method dialog. */
    void download(String link, int methodButton) {
        page.binding.linkInput.setText(link);
        page.binding.downloadButton.performClick();
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(methodButton).performClick();
        idle(0);
    }

    /** The page's script answer, a JSON string as a WebView hands it over. */
    void answer(String text) {
        // JSONObject.quote wraps the text in quotes with escapes, so even "null" arrives here as a
        // quoted string rather than a bare null.
        webShadow().getLastEvaluatedJavascriptCallback().onReceiveValue(org.json.JSONObject.quote(text));
        idle(0);
    }

    ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    void assertDownload(int index, String url, String ext) {
        DownloadManager.Request request = downloads().getRequest(index);
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        assertEquals(url, shadow.getUri().toString());
        // The title starts with the fragment's myInstaUsername plus "_instagram_" and ends with
        // the extension. The destination path ends with /Download/InstaStory/ followed by that
        // same title.
        assertTrue(shadow.getTitle().toString().startsWith(page.myInstaUsername + "_instagram_"));
        assertTrue(shadow.getTitle().toString().endsWith(ext));
        assertTrue(shadow.getDestination().getPath().endsWith("/Download/InstaStory/" + shadow.getTitle()));
    }

    /** Neither the page polling nor a pending method limit runs any more (a late answer downloads nothing more). */
    void assertStopped() {
        ValueCallback<String> last = webShadow().getLastEvaluatedJavascriptCallback();
        int dialogs = ShadowDialog.getShownDialogs().size();
        // 45 seconds is longer than the poll interval and the method limits that the tests reach
        // with 20-second waits. Any timer still pending would evaluate a new script or show a
        // dialog, and one of the two compared values would change.
        idle(45);
        assertSame(last, webShadow().getLastEvaluatedJavascriptCallback());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void method1PageLinksBecomeOneDownloadEach() {
        download(POST, R.id.btn_option_method1);
        assertEquals(SERVER + "/downloadgram.org/", webShadow().getLastLoadedUrl());
        assertTrue(page.progressDralogGenaratinglink.isShowing());
        // onPageFinished is called by hand, and the script it evaluates must contain the post URL.
        webShadow().getWebViewClient().onPageFinished(web, webShadow().getLastLoadedUrl());
        assertTrue(webShadow().getLastEvaluatedJavascript().contains(POST));
        answer("null");
        idle(3);
        // Five links arrive. "/home" is dropped, the video listed twice is queued once, and the
        // other.example link is not taken. The video is queued before the photo, and the .jpg
        // photo gets a ".png" title.
        answer("/home@_@" + PHOTO + "@_@" + VIDEO + "@_@" + VIDEO + "@_@https://other.example/a.mp4");

        assertEquals(2, downloads().getRequestCount());
        assertDownload(0, VIDEO, ".mp4");
        assertDownload(1, PHOTO, ".png");
        assertFalse(page.progressDralogGenaratinglink.isShowing());
        assertStopped();
        // An answer arriving after everything has stopped must queue nothing more.
        answer(PHOTO);
        assertEquals(2, downloads().getRequestCount());
        // DownloadManager's completion broadcast: the app says the file is done.
        shadowOf(downloads().getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // With the first request's status set to successful, a completion broadcast carrying id 0L
        // must toast download_complete with that request's title.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idle(0);
        assertEquals(app.getString(R.string.download_complete, shadowOf(downloads().getRequest(0)).getTitle()), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void method2PageTokenLinksAreVideosAndInstagramLinksPhotos() {
        String video = "https://cdn.savesite.example/get/?token=abc123";
        String photo = "https://instagram.fxyz1-1.fna.fbcdn.net/v/p2.jpg";
        download(POST, R.id.btn_option_method2);
        assertEquals(SERVER + "/instadownloader.example/", webShadow().getLastLoadedUrl());
        webShadow().getWebViewClient().onPageFinished(web, webShadow().getLastLoadedUrl());
        answer("null");
        idle(2);
        answer("https://savesite.example/instagram-photo-download@_@" + video + "@_@" + photo + "@_@https://savesite.example/about");

        assertEquals(2, downloads().getRequestCount());
        assertDownload(0, video, ".mp4");
        assertDownload(1, photo, ".png");
        assertStopped();
    }

    @Test
    public void nothingFoundByEitherMethodOffersTheInstagramLogin() {
        download(POST, R.id.btn_option_method1);
        webShadow().getWebViewClient().onPageFinished(web, webShadow().getLastLoadedUrl());
        answer("null");
        // The answers "null" and, ten seconds later, "/home" hold no media link, so nothing is
        // queued. Another ten seconds bring the total to 20, which is method 1's limit.
        idle(10);
        answer("/home");
        idle(10);
        // Method 1's limit: its page text is read, method 2's page loads, method 1's polling ends.
        ValueCallback<String> pageText = webShadow().getLastEvaluatedJavascriptCallback();
        assertEquals(SERVER + "/instadownloader.example/", webShadow().getLastLoadedUrl());
        // The page text has no private-account wording, so the flow moves on to method 2 instead
        // of asking for a login. Five more seconds evaluate no new script, which shows that method
        // 1's polling has ended.
        pageText.onReceiveValue("\"Sorry, nothing here\"");
        idle(5);
        assertSame(pageText, webShadow().getLastEvaluatedJavascriptCallback());
        webShadow().getWebViewClient().onPageFinished(web, webShadow().getLastLoadedUrl());
        answer("null");
        // Method 2 answers only "null", and 21 seconds pass its limit. With neither method having
        // found media, the login prompt appears.
        idle(21);

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.urlisprivate), shadowOf(prompt).getMessage().toString());
        assertFalse(page.progressDralogGenaratinglink.isShowing());
        assertStopped();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(InstagramLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The request code is masked to its low 16 bits because a start for result made through a
        // fragment may carry the fragment's index in the high bits. The low 16 bits must be 200.
        assertEquals(200, login.requestCode & 0xffff);
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void privatePageTextAtMethod1LimitOffersTheLoginAtOnce() {
        download(POST, R.id.btn_option_method1);
        // Without any onPageFinished, 20 seconds still reach method 1's limit, whose page-text
        // read becomes the last callback. Page text saying the account is private brings up the
        // login prompt at once, without trying method 2.
        idle(20);
        webShadow().getLastEvaluatedJavascriptCallback().onReceiveValue("\"This Account is Private\"");
        idle(0);
        assertEquals(app.getString(R.string.urlisprivate), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertStopped();
    }

    @Test
    public void copiedLinkIsOfferedOnReturnAndStartsTheDownload() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", POST));
        // Pausing and resuming the home makes it check the clipboard. The offer dialog's download
        // button must open the method dialog showing the copied link.
        homeController.pause().resume();
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_found_download).performClick();
        assertEquals(POST, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_option_link)).getText().toString());
    }

    @Test
    public void sharedLinkExtraStartsTheDownloadAtOnceAndIsNotOfferedAgain() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", POST));
        // The "myinstaurl" extra sets currentLink and opens the method dialog directly. The same
        // link on the clipboard brings no second offer, since the latest dialog is still the
        // method dialog.
        MainActivity shared = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("myinstaurl", POST)).setup().get();
        idle(0);
        assertEquals(POST, shared.downloadFragment.currentLink);
        assertEquals(POST, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_option_link)).getText().toString());
    }

    @Test
    public void loggedInNothingFoundOffersARetry() {
        // Session cookies stored under "instacookies" in the login preferences make the flow run
        // as logged in. After 20 seconds without an answer, the failure dialog shows the link as
        // its message, and its positive button reopens the method dialog for a retry.
        app.getSharedPreferences(InstagramLoginActivity.PREFS, 0).edit().putString("instacookies", "sessionid=s1; ds_user_id=7").commit();
        download(POST, R.id.btn_option_method2);
        idle(20);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(POST, shadowOf(failed).getMessage().toString());
        assertFalse(page.progressDralogGenaratinglink.isShowing());
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(POST, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_option_link)).getText().toString());
    }

    @Test
    public void pageErrorClosesProgressAndSaysSo() {
        download(POST, R.id.btn_option_method1);
        // The error closes the progress dialog and toasts at once. Thirty seconds later the last
        // loaded URL is still method 1's page, so no switch to method 2 follows the error.
        webShadow().getWebViewClient().onReceivedError(web, -2, "host lookup", webShadow().getLastLoadedUrl());
        assertFalse(page.progressDralogGenaratinglink.isShowing());
        assertEquals(app.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast());
        idle(30);
        assertEquals(SERVER + "/downloadgram.org/", webShadow().getLastLoadedUrl());
    }

    @Test
    public void emptyLinkShowsTheErrorMessage() {
        // Pressing Download with an empty field toasts somthing and queues nothing.
        page.binding.downloadButton.performClick();
        idle(0);
        assertEquals(app.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void consoleImageVideoAndTokenLinksAreDownloaded() {
        // Mappings for jpg and mp4 are registered so that MIME types can be looked up by
        // extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        String image = "https://scontent.cdninstagram.com/v/t51/pic.jpg";
        String token = "https://cdn.savesite.example/dl?token=xyz";
        // The console text mixes an image URL wrapped in &quot; entities, a token link, a CDN mp4
        // and a Play store png. The first three are queued in text order, the token link gets a
        // ".mp4" title, and the Play store link is not taken.
        String text = "found &quot;" + image + "&quot; and " + token + " and https://scontent.cdninstagram.com/v/t50/c.mp4 "
                + "https://play.google.com/store/x.png";
        webShadow().getWebChromeClient().onConsoleMessage(new ConsoleMessage(text, "page", 1, ConsoleMessage.MessageLevel.LOG));
        assertEquals(3, downloads().getRequestCount());
        assertEquals(image, shadowOf(downloads().getRequest(0)).getUri().toString());
        assertEquals(token, shadowOf(downloads().getRequest(1)).getUri().toString());
        assertTrue(shadowOf(downloads().getRequest(1)).getTitle().toString().endsWith(".mp4"));
        assertEquals("https://scontent.cdninstagram.com/v/t50/c.mp4", shadowOf(downloads().getRequest(2)).getUri().toString());
    }

    @Test
    public void supportedSitesDialogListsTheListedSites() {
        // The config lists three sites: one shown and working, one shown but with "websitestatue"
        // false, and one with "websitesshowtatue" false. Only the two shown sites appear, both in
        // the recycler and in the dialog, where the non-working one is marked with not_working_now
        // in parentheses.
        app.getSharedPreferences("whatsapp_pref", 0).edit().putString("adminpanelapidata", "{\"allwebsites\":["
                + "{\"websitename\":\"Instagram\",\"websiteurl\":\"\",\"websitestatue\":\"true\",\"websitesshowtatue\":\"true\"},"
                + "{\"websitename\":\"Vimeo\",\"websiteurl\":\"\",\"websitestatue\":\"false\",\"websitesshowtatue\":\"true\"},"
                + "{\"websitename\":\"Hidden\",\"websiteurl\":\"\",\"websitestatue\":\"true\",\"websitesshowtatue\":\"false\"}]}").commit();
        page.binding.supportedButton.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        AllSupportedApps sites = Robolectric.buildActivity(AllSupportedApps.class, next).setup().get();
        sites.findViewById(R.id.btn_show_all_supported).performClick();
        idle(0);
        assertEquals(2, ((RecyclerView) sites.findViewById(R.id.supported_recycler)).getChildCount());
        assertEquals("Instagram\nVimeo (" + app.getString(R.string.not_working_now) + ")",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
