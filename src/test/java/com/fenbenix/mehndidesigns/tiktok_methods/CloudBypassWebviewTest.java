/*
 * Exercises the downloader home's method dialog and the web-view screens that each choice opens.
 * openHome stores an unreachable local address as the settings server, so every page load is
 * expected under that prefix, and closes any first-run alert. open pastes a link, presses
 * Download, picks a list item and replays the started intent into an activity. The tests then
 * drive that screen's WebView through its shadow, feeding progress, page-finished events and
 * script answers, and read enqueued downloads back from the download manager shadow.
 */
package com.fenbenix.mehndidesigns.tiktok_methods;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.MainActivity;
import com.fenbenix.mehndidesigns.activities.TikTokDownloadWebview;
import com.fenbenix.mehndidesigns.activities.WebProgressChromeClient;
import com.fenbenix.mehndidesigns.extraFeatures.TikTokWebview;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.webview.bypass.Facebook1ChromeClient;
import app.webview.bypass.Facebook2ChromeClient;
import app.webview.bypass.MainChromeClient;
import app.webview.bypass.Method2ChromeClient;
import app.webview.bypass.Method3ChromeClient;
import app.webview.bypass.Method4ChromeClient;
import app.webview.bypass.Method5ChromeClient;
import app.webview.bypass.Method7ChromeClient;

import selnedor.HtmlInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TikTok and Facebook links from the downloader home's method dialog to the web-view downloaders. */
@RunWith(RobolectricTestRunner.class)
public class CloudBypassWebviewTest {
    static final String SERVER = "http://127.0.0.1:1";
    static final String TIKTOK = "https://www.tiktok.com/@someone/video/7100000000000000001";
    static final String FACEBOOK = "https://www.facebook.com/watch/?v=1234567890";
    static final String VIDEO = "https://v16.tiktokcdn.com/video/clip.mp4?x=1";

    Application app;
    MainActivity home;
    DownloadMainFragment page;

    @Before
    public void openHome() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the server setting is in place before setup creates the
        // activity.
        app.getSharedPreferences("settings", 0).edit().putString("server", SERVER).commit();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A zero-second idle runs only work already due; if a how-to alert is showing, its
        // positive button closes it so it does not stay over the method dialog.
        idle(0);
        AlertDialog howTo = ShadowAlertDialog.getLatestAlertDialog();
        if (howTo != null && howTo.isShowing()) {
            howTo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        page = home.downloadFragment;
    }

    /**
     * Advances the paused main looper's clock by the given seconds and runs whatever falls due,
     * which is how the tests let delayed polls fire.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Pastes the link, presses Download, picks the method and opens the screen the home starts. */
    @SuppressWarnings("unchecked")
    Activity open(String link, int method) throws Exception {
        page.binding.linkInput.setText(link);
        page.binding.downloadButton.performClick();
        idle(0);
        // clickOnItem picks by position in the dialog's list, so every method number in these
        // tests is a list index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(method);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(link, started.getStringExtra(CloudBypassWebview.EXTRA_URL));
        // The target screen class depends on the chosen method, so it is loaded by name from the
        // intent's component and built with that same intent.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * Both screen types keep their WebView in a binding; any other screen would fail the cast.
     */
    static WebView webOf(Activity screen) {
        return screen instanceof CloudBypassWebview ? ((CloudBypassWebview) screen).binding.webView : ((TikTokDownloadWebview) screen).binding.webView;
    }

    /** The page's script answer, a JSON string as a WebView hands it over (quotes and backslashes escaped). */
    static void answer(WebView web, String text) {
        // For the text a"b the callback receives the six characters "a\"b", outer quotes included,
        // which is the JSON form evaluateJavascript reports; idle(0) then runs any UI work the
        // callback posts.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        idle(0);
    }

    ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    ShadowDownloadManager.ShadowRequest lastDownload() {
        // The newest request sits at index count minus one.
        return shadowOf(downloads().getRequest(downloads().getRequestCount() - 1));
    }

    @Test
    public void eachMethodFillsItsSiteWithTheLinkPollsThePageAndDownloadsTheVideo() throws Exception {
        // Paired arrays: round i opens links[i] with list item methods[i], so items 0 to 7 are
        // tried with the TikTok link and items 1 and 2 with the Facebook link.
        String[] links = {TIKTOK, TIKTOK, TIKTOK, TIKTOK, TIKTOK, TIKTOK, TIKTOK, TIKTOK, FACEBOOK, FACEBOOK};
        int[] methods = {0, 1, 2, 3, 4, 5, 6, 7, 1, 2};
        for (int i = 0; i < links.length; i++) {
            Activity screen = open(links[i], methods[i]);
            String name = screen.getClass().getSimpleName();
            WebView web = webOf(screen);
            ShadowWebView shadow = shadowOf(web);
            // Each screen must load its site under the SERVER prefix.
            assertTrue(name, shadow.getLastLoadedUrl().startsWith(SERVER + "/"));
            ProgressBar progress = screen.findViewById(screen instanceof CloudBypassWebview ? R.id.bypass_progress : R.id.progress_tiktok);
            if (shadow.getWebChromeClient() != null) { // method 6 has no chrome client
                shadow.getWebChromeClient().onProgressChanged(web, 40);
                assertEquals(name, View.VISIBLE, progress.getVisibility());
                assertEquals(40, progress.getProgress());
            }
            // Counts are compared against this baseline because the download manager shadow keeps
            // the requests from earlier rounds.
            int before = downloads().getRequestCount();
            if (shadow.getDownloadListener() != null) {
                shadow.getDownloadListener().onDownloadStart(VIDEO, "", "", "video/mp4", 10);
            }
            // FacebookDownloadCloudBypassWebview_method_2's listener (selnedor) drops the file.
            boolean pageDownloads = shadow.getDownloadListener() != null && !(screen instanceof FacebookDownloadCloudBypassWebview_method_2);
            assertEquals(name, before + (pageDownloads ? 1 : 0), downloads().getRequestCount());

            // Finishing the page load makes the screen run a script that must contain the pasted
            // link, so the site's form is filled with it.
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            assertTrue(name, shadow.getLastEvaluatedJavascript().contains(links[i]));
            // Screens that read a result from the fill script get a first answer here; the others
            // go straight to polling.
            if (shadow.getLastEvaluatedJavascriptCallback() != null) {
                answer(web, "filled");
            }
            // Three seconds let the screen's delayed poll run, so the next answer goes to the
            // script that reads the page for a video link.
            idle(3);
            // Method 3's screen gets items between @_@ markers and must pick the video out of
            // them, not the help link placed before it; the other screens take the answer as the
            // link itself.
            String pageText = screen instanceof TikTokDownloadCloudBypassWebview_method_3 ? "@_@https://site.example/help@_@" + VIDEO + "@_@" : VIDEO;
            answer(web, pageText);
            // The page answer adds exactly one request on top of any listener download, titled
            // with a Facebook_ or Tiktok_ prefix by link, after which the screen finishes.
            assertEquals(name, before + (pageDownloads ? 2 : 1), downloads().getRequestCount());
            assertEquals(name, VIDEO, lastDownload().getUri().toString());
            assertTrue(name, lastDownload().getTitle().toString().startsWith(links[i] == FACEBOOK ? "Facebook_" : "Tiktok_"));
            assertTrue(name, screen.isFinishing());
        }
    }

    @Test
    public void anAnswerWithoutALinkKeepsPollingUntilTheLimitThenSaysSo() throws Exception {
        // Methods 2 and 3 poll through tasks.DownloadTask, method 4 through CloudBypassWebview.pollLink.
        for (int method : new int[]{2, 3, 4}) {
            Activity screen = open(TIKTOK, method);
            WebView web = webOf(screen);
            shadowOf(web).getWebViewClient().onPageFinished(web, "");
            answer(web, "filled");
            // Each round advances two seconds so the next poll fires, then answers with an empty
            // string; the screen must stay open through all maxPolls rounds.
            for (int poll = 0; poll < CloudBypassWebview.maxPolls; poll++) {
                idle(2);
                assertFalse(screen.isFinishing());
                answer(web, "");
            }
            // Two more seconds pass the limit: the screen finishes and shows the no_video_found
            // string.
            idle(2);
            assertTrue(screen.isFinishing());
            assertEquals(app.getString(R.string.no_video_found), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void pagesGetNoCameraOrMicrophone() {
        // Every chrome client is built with a null first argument; WebProgressChromeClient is
        // tried with both 0 and 2.
        WebChromeClient[] clients = {new Facebook1ChromeClient(null, 0), new Facebook2ChromeClient(null, 0), new MainChromeClient(null, 0),
                new Method2ChromeClient(null, 0), new Method3ChromeClient(null, 0), new Method4ChromeClient(null, 0),
                new Method5ChromeClient(null, 0), new Method7ChromeClient(null, 0), new WebProgressChromeClient(null, 0), new WebProgressChromeClient(null, 2)};
        for (WebChromeClient client : clients) {
            List<String> answers = new ArrayList<>();
            client.onPermissionRequest(new PermissionRequest() {
                public Uri getOrigin() {
                    return Uri.parse("https://site.example/");
                }

                public String[] getResources() {
                    return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE};
                }

                public void grant(String[] resources) {
                    answers.add("grant");
                }

                public void deny() {
                    answers.add("deny");
                }
            });
            // A list of exactly one deny proves deny was called once and grant never, for a
            // request asking for video and audio capture.
            assertEquals(client.getClass().getSimpleName(), List.of("deny"), answers);
        }
    }

    @Test
    public void backOnceWarnsAndBackTwiceLeaves() throws Exception {
        // Items 1 and 2 of the method dialog, each opened with the Facebook link.
        for (int method : new int[]{1, 2}) {
            Activity screen = open(FACEBOOK, method);
            screen.onBackPressed();
            assertEquals(app.getString(R.string.pressagain), ShadowToast.getTextOfLatestToast());
            // After three seconds the first warning has lapsed: the next press only warns again,
            // and a press right after it finishes the screen.
            idle(3);
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aSiteNamedInTheAdminConfigIsLoadedInsteadOfTheDefault() throws Exception {
        // The admin JSON maps screen class names to site URLs; a listed screen loads its mapped
        // site, and method 3, not listed, keeps its default.
        app.getSharedPreferences("whatsapp_pref", 0).edit().putString("adminpanelapidata",
                "{\"bypass_sites\": {\"TikTokDownloadCloudBypassWebview_method_2\": \"https://two.example/\","
                        + " \"TikTokDownloadCloudBypassWebview_method_6\": \"https://six.example/\"}}").commit();
        assertEquals(SERVER + "/two.example/", shadowOf(webOf(open(TIKTOK, 2))).getLastLoadedUrl());
        assertEquals(SERVER + "/six.example/", shadowOf(webOf(open(TIKTOK, 6))).getLastLoadedUrl());
        assertEquals(SERVER + "/musicaldown.com/", shadowOf(webOf(open(TIKTOK, 3))).getLastLoadedUrl());
    }

    @Test
    public void openTikTokOpensTheAppOrSaysItIsNotInstalled() throws Exception {
        Activity screen = open(TIKTOK, 0);
        // With activity checking on, starting an intent that nothing resolves throws, so the
        // button shows its not-installed toast; with checking off the same click starts an intent
        // for the asserted package.
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.btn_open_tiktok).performClick();
        assertEquals("Tiktok not Installed", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);
        screen.findViewById(R.id.btn_open_tiktok).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.zhiliaoapp.musically", opened.getPackage());
    }

    @Test
    public void tiktokPageShowsItsButtonWhichDownloadsTheVideoThePagePlays() throws Exception {
        // List item 8 opens the in-page TikTok screen, which loads the link's host and path under
        // the SERVER prefix.
        TikTokWebview screen = (TikTokWebview) open(TIKTOK, 8);
        WebView web = screen.binding.webView;
        ShadowWebView shadow = shadowOf(web);
        assertEquals(SERVER + "/www.tiktok.com/@someone/video/7100000000000000001", shadow.getLastLoadedUrl());
        // Progress 40 shows the bar and 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, screen.binding.progressBar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        // After a resource load and page finish, the screen loads HTML_SCRIPT, and the fab stays
        // hidden until page HTML arrives through the HtmlViewer interface.
        shadow.getWebViewClient().onLoadResource(web, VIDEO);
        shadow.getWebViewClient().onPageFinished(web, TIKTOK);
        assertEquals(TikTokWebview.HTML_SCRIPT, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, screen.fabHolder.fab.getVisibility());
        // Page script calls the interface on the WebView's own thread; the fab changes on the UI thread.
        Thread bridge = new Thread(() -> ((HtmlInterface) shadow.getJavascriptInterface("HtmlViewer")).showHTML(TIKTOK, "<html><video src=\"" + VIDEO + "\"></video></html>"));
        bridge.start();
        bridge.join();
        // Just after the background call the fab is still hidden, showing the change was posted to
        // the main looper; idle(0) then runs it.
        assertEquals(View.GONE, screen.fabHolder.fab.getVisibility());
        idle(0);
        assertEquals(View.VISIBLE, screen.fabHolder.fab.getVisibility());
        // The fab enqueues the video src found in the reported HTML, titled with a TikTokWeb_
        // prefix.
        screen.fabHolder.fab.performClick();
        assertEquals(VIDEO, lastDownload().getUri().toString());
        assertTrue(lastDownload().getTitle().toString().startsWith("TikTokWeb_"));
    }
}
