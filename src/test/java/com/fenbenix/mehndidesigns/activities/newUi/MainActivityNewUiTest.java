/*
 * Robolectric tests of the new-look home, reached by clicking the new-UI button on MainActivity,
 * pasting text into the link field and pressing Download. A pasted Instagram link is sent to a
 * downloader page, loaded in the activity's WebView under the server URL stored in "settings". The
 * tests act for the page by calling the WebView client's onPageFinished and by feeding values to
 * the last evaluated-script callback. They move the main-looper clock to drive the activity's
 * polling and per-method time limits, then read the results from the shadow DownloadManager's
 * queued requests, toasts and dialogs.
 */
package com.fenbenix.mehndidesigns.activities.newUi;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.InstagramLoginActivity;
import com.fenbenix.mehndidesigns.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/** The new-look home: a pasted Instagram link through the downloader pages in its WebView (logged out). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewUiTest {
    /**
     * Base URL written to preferences. Page URLs are this value plus a host path, such as
     * "/downloadgram.org/".
     */
    static final String SERVER = "http://127.0.0.1:1";
    static final String POST = "https://www.instagram.com/reel/Cabc987/";

    Application app;
    MainActivityNewUi home;
    WebView web;

    @Before
    public void openHome() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("server", SERVER).commit();
        // The preference is written first so that the home reads it at creation. The new home is
        // built from the intent its button started, and a how-to dialog, if one is showing, is
        // closed so that later getLatestAlertDialog calls find the screen's own dialogs.
        MainActivity oldHome = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        oldHome.findViewById(R.id.btn_home_new_ui).performClick();
        home = Robolectric.buildActivity(MainActivityNewUi.class, shadowOf(oldHome).getNextStartedActivity()).setup().get();
        idle(0);
        AlertDialog howTo = ShadowAlertDialog.getLatestAlertDialog();
        if (howTo != null && howTo.isShowing()) {
            howTo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        web = home.binding.webView;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    ShadowWebView webShadow() {
        return shadowOf(web);
    }

    /**
     * Sets the field text, clicks Download and runs the tasks this posts, without moving the
     * clock.
     */
    void paste(String text) {
        home.binding.linkInput.setText(text);
        home.binding.downloadButton.performClick();
        idle(0);
    }

    /** The page finished loading; its form script answers, and the collected links come back as page text. */
    void pageAnswers(int pollSeconds, String links) {
        webShadow().getWebViewClient().onPageFinished(web, webShadow().getLastLoadedUrl());
        // The form script evaluated after the page finishes must carry the pasted post URL.
        assertTrue(webShadow().getLastEvaluatedJavascript().contains(POST));
        // The first answer, a raw "null", means nothing has been collected yet. Moving the clock
        // by pollSeconds lets the next poll evaluate the script again, so the links reach that
        // newer callback.
        webShadow().getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        idle(pollSeconds);
        webShadow().getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(links));
        idle(0);
    }

    ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    void assertDownload(int index, String url, String ext) {
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(index));
        assertEquals(url, request.getUri().toString());
        // The title must be "instagram_instagram_", then digits, then anything, then the
        // extension. The backslash escapes the extension's dot, so ".mp4" becomes "\.mp4".
        assertTrue(request.getTitle().toString().matches("instagram_instagram_\\d+_.*\\" + ext));
    }

    /** Neither the page polling nor a pending method limit runs any more. */
    void assertStopped() {
        Object last = webShadow().getLastEvaluatedJavascriptCallback();
        int dialogs = ShadowDialog.getShownDialogs().size();
        // 45 seconds is longer than the poll interval and longer than the 20-second waits the
        // tests use to reach a method's limit. A timer still pending would evaluate a new script
        // or show a new dialog, and one of the two compared values would change.
        idle(45);
        assertSame(last, webShadow().getLastEvaluatedJavascriptCallback());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void textWithoutLinkShowsTheErrorMessage() {
        paste("no link here");
        assertEquals(app.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
        // No page is loaded when the text holds no link.
        assertEquals(null, webShadow().getLastLoadedUrl());
    }

    @Test
    public void method1PageCdnLinksBecomeOneDownloadEach() {
        String photo = "https://scontent-a.cdninstagram.com/v/p9.jpg?x=1";
        String video = "https://scontent-a.cdninstagram.com/v/v9.mp4?x=2";
        paste("look " + POST);
        assertEquals(SERVER + "/downloadgram.org/", webShadow().getLastLoadedUrl());
        assertTrue(home.progressDialog.isShowing());
        // Four links arrive, joined by "@_@". The downloadgram link is dropped and the repeated
        // photo is counted once, which leaves two requests. The video is queued before the photo
        // even though the photo came first, and the .jpg photo gets a ".png" title.
        pageAnswers(3, "https://dl.downloadgram.org/file.mp4@_@" + photo + "@_@" + video + "@_@" + photo);

        assertEquals(2, downloads().getRequestCount());
        assertDownload(0, video, ".mp4");
        assertDownload(1, photo, ".png");
        assertFalse(home.progressDialog.isShowing());
        assertStopped();
    }

    @Test
    public void method2AfterMethod1LimitDownloadsTokenAndInstagramLinks() {
        String video = "https://savesite.example/dl/?token=t0k";
        String photo = "https://instagram.fabc2-1.fna.fbcdn.net/v/p3.jpg";
        paste(POST);
        // Twenty seconds without any page answer reach method 1's limit, after which the second
        // downloader page is loaded.
        idle(20);
        assertEquals(SERVER + "/instadownloader.example/", webShadow().getLastLoadedUrl());
        // Method 2 keeps the token link as a video and the fbcdn Instagram link as a photo, and
        // drops the site's own page link.
        pageAnswers(2, "https://savesite.example/instagram-reels-video-download@_@" + video + "@_@" + photo);

        assertEquals(2, downloads().getRequestCount());
        assertDownload(0, video, ".mp4");
        assertDownload(1, photo, ".png");
        assertStopped();
    }

    @Test
    public void nothingFoundOffersTheInstagramLogin() {
        paste(POST);
        idle(20);
        // Only the site's about link comes back. After another 20 seconds the activity gives up,
        // closes the progress dialog and asks the user to log in.
        pageAnswers(2, "https://savesite.example/about");
        idle(20);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.urlisprivate), shadowOf(prompt).getMessage().toString());
        assertFalse(home.progressDialog.isShowing());
        assertStopped();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(InstagramLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is started for result with request code 200.
        assertEquals(200, login.requestCode);
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void severalLinksAreAllDownloaded() {
        String file = "https://files.example/media/song.mp4";
        paste("first " + file + " then " + POST);
        // With two links in the text, a choice dialog appears. Choosing "all" downloads the plain
        // file directly, titled "Direct_" plus digits plus ".mp4", and still sends the Instagram
        // post to the downloader page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_links_all).performClick();
        idle(0);
        assertEquals(1, downloads().getRequestCount());
        assertEquals(file, shadowOf(downloads().getRequest(0)).getUri().toString());
        assertTrue(shadowOf(downloads().getRequest(0)).getTitle().toString().matches("Direct_\\d+\\.mp4"));
        // The dialog naming the started file is second-to-last in the shown list, because another
        // dialog was shown after it.
        assertEquals(file, ((TextView) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2)
                .findViewById(R.id.txt_started_name)).getText().toString());
        assertEquals(SERVER + "/downloadgram.org/", webShadow().getLastLoadedUrl());
    }

    @Test
    public void pageErrorClosesProgressAndSaysSo() {
        paste(POST);
        // Error code -2 reported through the client's onReceivedError must close the progress
        // dialog and toast error_occ.
        webShadow().getWebViewClient().onReceivedError(web, -2, "host lookup", webShadow().getLastLoadedUrl());
        idle(0);
        assertFalse(home.progressDialog.isShowing());
        assertEquals(app.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast());
    }
}
