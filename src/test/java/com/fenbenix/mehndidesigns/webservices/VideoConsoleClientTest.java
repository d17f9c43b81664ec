/*
 * Robolectric tests checking that the console client ScriptWebViewRunner installs on the shared
 * FileDownloader.webView starts a DownloadManager request only for a console line carrying a video
 * link. Each test first sets the static DownloadVideosMain.activity and mediaFound, then runs the
 * runner so the web view and its chrome client exist, then takes that client from the view's
 * shadow and feeds it messages built by line(). Results are read from the shadow of the activity's
 * DownloadManager: request count, URI and title.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.fenbenix.mehndidesigns.activities.CustomWebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import downloader.FileDownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A download site's script runs in a hidden WebView (ScriptWebViewRunner); VideoConsoleClient reads its console. */
@RunWith(RobolectricTestRunner.class)
public class VideoConsoleClientTest {
    /**
     * Expected URI: the first test hands it in an anchor with &amp; between the query parameters
     * and the second hands it bare, and both must yield exactly this string, so &amp; has to come
     * out as &.
     */
    static final String VIDEO = "https://video.xx.fbcdn.net/v/clip.mp4?a=1&b=2";

    static ConsoleMessage line(String text) {
        return new ConsoleMessage(text, "", 1, ConsoleMessage.MessageLevel.LOG);
    }

    @Test
    public void aConsoleLineWithAVideoLinkStartsItsDownloadOtherLinesAreOnlyLogged() {
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadVideosMain.activity = owner;
        ShadowDownloadManager downloads = shadowOf((DownloadManager) owner.getSystemService(Context.DOWNLOAD_SERVICE));

        DownloadVideosMain.mediaFound = false;
        // Mode 1 here and 0 in the second test, with the same download outcome expected; run()
        // must come first, since the next line reads the client it sets on FileDownloader.webView.
        new ScriptWebViewRunner("Facebook_1", "console.log('Hello' + r)", 1).run();
        WebChromeClient console = shadowOf(FileDownloader.webView).getWebChromeClient();
        console.onConsoleMessage(line("Hello loading"));
        assertEquals(0, downloads.getRequestCount());
        console.onConsoleMessage(line("Hello<a href=\"https://video.xx.fbcdn.net/v/clip.mp4?a=1&amp;b=2\">HD</a>"));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(VIDEO, shadowOf(downloads.getRequest(0)).getUri().toString());
        // Title is the runner's name plus the extension: "Facebook_1" gives "Facebook_1.mp4".
        assertEquals("Facebook_1.mp4", shadowOf(downloads.getRequest(0)).getTitle().toString());
    }

    @Test
    public void aLineWithoutAVideoLinkIsOnlyLoggedInEveryMode() {
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadVideosMain.activity = owner;
        DownloadVideosMain.mediaFound = false;
        ShadowDownloadManager downloads = shadowOf((DownloadManager) owner.getSystemService(Context.DOWNLOAD_SERVICE));
        new ScriptWebViewRunner("Facebook_2", "console.log('Hello' + r)", 0).run();
        WebChromeClient console = shadowOf(FileDownloader.webView).getWebChromeClient();
        console.onConsoleMessage(line("Hello nothing here"));
        // Running posted tasks first means a dialog queued on the looper would already show before
        // the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        console.onConsoleMessage(line("Hello " + VIDEO));
        assertEquals(1, downloads.getRequestCount());
        // The shared console client of the web screens logs such a line too.
        assertTrue(new CustomWebChromeClient(null, 1).onConsoleMessage(line("Hello nothing here")));
        assertTrue(new CustomWebChromeClient(null, 2).onConsoleMessage(line("Hello nothing here")));
    }
}
