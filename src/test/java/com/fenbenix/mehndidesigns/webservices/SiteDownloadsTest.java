/*
 * Tests that the home screen turns each kind of pasted link into queued downloads. Before each
 * test a local SiteServer starts, and its base address is saved as the "server" setting. The app's
 * requests then arrive at this server under paths that begin with the target host, as the answered
 * paths show. answer() and redirect() script replies, and requests records what arrived. Each test
 * pastes a link and taps Download, then waits with await for one of four outcomes: DownloadManager
 * requests in order, a quality dialog, an error dialog, or a file on disk.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.os.Environment;
import android.os.Looper;
import android.webkit.ConsoleMessage;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import downloader.FileDownloader;
import localserver.SiteServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The other sites' downloads: each link pasted into the home screen, each site answered by SiteServer. */
@RunWith(RobolectricTestRunner.class)
public class SiteDownloadsTest {
    /**
     * A new server is started for each test and stopped in tearDown.
     */
    SiteServer server;
    MainActivityNewUi home;

    @Before
    public void setUp() throws Exception {
        server = new SiteServer();
        home = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        // commit() writes the setting synchronously, before the first paste.
        home.getSharedPreferences("settings", 0).edit().putString("server", server.base()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Text with ' for " and @ for the server's address. */
    String json(String text) {
        // For example, with base B, "{'url':'@/a.mp4'}" becomes {"url":"B/a.mp4"}.
        return text.replace('\'', '"').replace("@", server.base());
    }

    /** Runs the main looper until done (background requests included), 15 s at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Each round runs 100 ms of looper time and sleeps 50 ms for background threads, up to 150
        // rounds. The final idle runs whatever is already queued. A timeout does not throw, so the
        // assertion that follows reports the failure.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pastes the link and taps Download, as the user does. */
    void paste(String link) {
        home.binding.linkInput.setText(link);
        home.binding.downloadButton.performClick();
    }

    /** Checks that downloads of these addresses (@ for the server) were queued, in order. */
    void expect(String... uris) throws InterruptedException {
        ShadowDownloadManager manager = shadowOf((DownloadManager) home.getSystemService(DownloadManager.class));
        // The wait is for at least as many requests as expected. Because the whole list is then
        // compared, an extra request also fails.
        await(() -> manager.getRequestCount() >= uris.length);
        List<String> queued = new ArrayList<>();
        for (int i = 0; i < manager.getRequestCount(); i++) {
            queued.add(shadowOf(manager.getRequest(i)).getUri().toString());
        }
        // The expected addresses are joined with spaces, @ is replaced, and the result is split
        // again, so an expected address must not contain a space.
        assertEquals(Arrays.asList(json(String.join(" ", uris)).split(" ")), queued);
    }

    /** Waits for the quality dialog and taps the item labelled label. */
    static void choose(String label) throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // If label is missing, indexOf returns -1.
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(label));
    }

    @Test
    public void joshLinkAsksTheVideoApi() throws Exception {
        server.answer("/joshapi.example/api/video", json("{'data':{'mp4_url':'@/j_r4_wmj_480.mp4'}}"));
        paste("https://share.myjosh.in/video/j1");
        // The queued address is shorter than the answered mp4_url, so the app rewrites the name
        // before queueing.
        expect("@/j.mp4");
        // The pasted link is sent URL-encoded as the url query parameter.
        assertEquals("GET /joshapi.example/api/video?url=https%3A%2F%2Fshare.myjosh.in%2Fvideo%2Fj1", server.requests.get(0));
    }

    @Test
    public void snackVideoLinkAsksTheVideoApi() throws Exception {
        server.answer("/snackvideoapi.example/api/video", json("{'datas':[{'mp4Url':'@/s.mp4'},{'mp4Url':'@/s2.mp4'}]}"));
        paste("https://www.snackvideo.com/@u/video/1");
        // Only the first of the two answered videos is queued.
        expect("@/s.mp4");
    }

    @Test
    public void twitterStatusSavesTheUrlOfTheAnswerWithOneExtension() throws Exception {
        server.answer("/twitterapi.example/api/video", json("{'media':{'url':'@/w.mp4'}}"));
        paste("https://x.com/u/status/1");
        expect("@/w.mp4");
        DownloadManager manager = home.getSystemService(DownloadManager.class);
        // The title is "TwitterVideo", then characters with no dot, then ".mp4", so it ends in
        // exactly one extension.
        assertTrue(shadowOf(shadowOf(manager).getRequest(0)).getTitle().toString().matches("TwitterVideo[^.]+\\.mp4"));
    }

    @Test
    public void tiktokLinkTheConverterMissesGoesToTheApiThenItsPage() throws Exception {
        server.answer("/tiktokapi.example/api/video", json("{'data':{'av':[{'url':'@/a.mp4'},{'url':'@/t.mp4'}]}}"));
        paste("https://www.tiktok.com/@a/video/1");
        expect("@/t.mp4");
        // With the API answering "{}", the app falls back to the page at
        // /tiktokdownload.online/abc. That page's long link is queued after the earlier request.
        server.answer("/tiktokapi.example/api/video", "{}");
        String cdn = "https://v.tiktokcdn.com/" + "v".repeat(150);
        server.answer("/tiktokdownload.online/abc", "<a href='" + cdn + "'>");
        paste("https://www.tiktok.com/@a/video/2");
        expect("@/t.mp4", cdn);
    }

    /** Pastes the link and waits for one more message dialog, with the progress dialog closed. */
    void failsWith(String link, int message) throws InterruptedException {
        // Counting before the paste keeps an earlier identical dialog from satisfying the wait.
        long before = errorsShown(message);
        paste(link);
        await(() -> errorsShown(message) > before);
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
    }

    @Test
    public void failedRequestOrAnswerWithoutTheVideoShowTheErrorAndCloseTheProgress() throws Exception {
        // No answer is registered yet, so the request fails with a network error. The later
        // answers are "{}", a url that is not a link, an unredirected short link, a playlist with
        // no streams, and empty API answers.
        failsWith("https://twitter.com/u/status/1", R.string.network_error);
        server.answer("/twitterapi.example/api/video", "{}");
        failsWith("https://twitter.com/u/status/1", R.string.no_video_found);
        server.answer("/twitterapi.example/api/video", json("{'url':'no link'}"));
        failsWith("https://twitter.com/u/status/1", R.string.no_video_found);
        failsWith("https://v.triller.co/s", R.string.somthing);
        server.answer("/www.dailymotion.com/player/metadata/video/x7ab", json("{'qualities':{'auto':[{'url':'@/m.m3u8'}]}}"));
        server.answer("/m.m3u8", "#EXTM3U\n");
        failsWith("https://www.dailymotion.com/video/x7ab", R.string.somthing);
        server.answer("/joshapi.example/api/video", "{}");
        failsWith("https://share.myjosh.in/video/j1", R.string.somthing);
        server.answer("/snackvideoapi.example/api/video", "{}");
        failsWith("https://www.snackvideo.com/@u/video/1", R.string.somthing);
    }

    long errorsShown(int message) {
        // Counts shown AlertDialogs whose message equals the given string resource.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && home.getString(message).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count();
    }

    @Test
    public void failedAnswerAndPageWithoutVideoShowTheErrorMessage() throws Exception {
        paste("https://www.tiktok.com/@a/video/1");
        // Nothing is answered for this link, so the first paste ends in the error.
        await(() -> errorsShown(R.string.somthing) == 1);
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        server.answer("/vid.example/none", "<p>no video</p>");
        paste("https://vid.example/none");
        await(() -> errorsShown(R.string.somthing) == 2);
        assertEquals(2, errorsShown(R.string.somthing));
    }

    @Test
    public void tiktokLinkGoesThroughTheConverter() throws Exception {
        server.answer("/ssyoutube.com/api/convert", json("{'url':[{'url':'@/t.mp4'}]}"));
        paste("https://www.tiktok.com/@a/video/1");
        expect("@/t.mp4");
    }

    @Test
    public void mxTakaTakShortLinkLeadsToTheVideoOfItsId() throws Exception {
        server.redirect("/mxtakatak.app.link/s", "https://www.mxtakatak.com/x/video/ID9?u=1");
        paste("https://mxtakatak.app.link/s");
        // The id ID9 is taken from the redirect target's path and placed in the queued address.
        expect("@/mxshorts.akamaized.net/video/ID9/download/1/h264_high_720.mp4");
    }

    @Test
    public void pinterestPinSavesItsAlphabeticallyFirstVideo() throws Exception {
        server.redirect("/api.pinterest.com/url_shortener/abc/redirect/", "https://www.pinterest.com/pin/77/sent/?i=1");
        server.answer("/www.pinterest.com/pin/77", json("<script id='__PWS_DATA__'>{'v':'@/p/b.mp4','w':'@/p/a.mp4'}</script>"));
        paste("https://pin.it/abc");
        // a.mp4 is chosen because it sorts first, even though it appears second in the data.
        expect("@/p/a.mp4");
    }

    @Test
    public void fbWatchScriptWritesTheVideoToTheConsole() throws Exception {
        // Cleared so that the wait detects the WebView created by this paste.
        FileDownloader.webView = null;
        server.answer("/x2download.com/api/ajaxSearch", "{\"data\":\"decodeURIComponent(escape(r))\"}");
        paste("https://fb.watch/abc");
        await(() -> FileDownloader.webView != null);
        // The loaded page logs 'Hello' plus the server's expression. The next line then delivers
        // such a console message, and the href in it must be queued.
        assertTrue(shadowOf(FileDownloader.webView).getLastLoadDataWithBaseURL().data.contains("console.log('Hello'+decodeURIComponent(escape(r)))"));
        shadowOf(FileDownloader.webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage(json("Hello <a href='@/f.mp4'>"), "", 1, ConsoleMessage.MessageLevel.LOG));
        expect("@/f.mp4");
    }

    @Test
    public void facebookFallsBackToThePagesQualities() throws Exception {
        server.answer("/www.facebook.com/watch/", json("{'browser_native_hd_url':'@/hd.mp4','browser_native_sd_url':'@/sd.mp4'}"));
        paste("https://www.facebook.com/watch/?v=5");
        choose("SD");
        expect("@/sd.mp4");
    }

    @Test
    public void trillerLinkAsksTheVideoApiForItsId() throws Exception {
        server.redirect("/v.triller.co/s", "https://triller.co/@u/video/99");
        // The id 99 comes from the redirect target.
        server.answer("/social.triller.co/v1.5/api/videos/99", json("{'videos':[{'video_url':'@/tr.mp4'}]}"));
        paste("https://v.triller.co/s");
        expect("@/tr.mp4");
    }

    @Test
    public void likeeVideoInfoGivesTheVideo() throws Exception {
        server.answer("/likee.video/official_website/VideoApi/getVideoInfo", json("{'data':{'videoList':[{'videoUrl':'@/lk_4.mp4'}]}}"));
        paste("https://likee.video/@u/video/123");
        expect("@/lk.mp4");
        // The request must be a multipart POST whose postIds field holds 123 from the link. (?s)
        // lets . match across line breaks.
        assertTrue(server.requests.get(0).matches("(?s)POST .*name=\"postIds\".*\r\n123\r\n.*"));
    }

    @Test
    public void dailymotionOffersThePlaylistsQualities() throws Exception {
        server.answer("/www.dailymotion.com/player/metadata/video/x7ab", json("{'qualities':{'auto':[{'url':'@/m.m3u8'}]}}"));
        // %<s reuses the previous argument, so NAME and the file name are both 380 or 720. The
        // queued address keeps "#cell" and drops "=a".
        String line = "#EXT-X-STREAM-INF:B=1,C=1,R=1,NAME='%s',F=1,PROGRESSIVE-URI='@/%<s.mp4#cell=a'\n";
        server.answer("/m.m3u8", json("#EXTM3U\n" + String.format(line, 380) + String.format(line, 720)));
        paste("https://www.dailymotion.com/video/x7ab");
        choose("720");
        expect("@/720.mp4#cell");
    }

    @Test
    public void aparatPageOffersItsMp4Qualities() throws Exception {
        server.answer("/www.aparat.com/v/q1", json("<a href='@/v-360p.mp4'></a><a href='@/v-720p.mp4'></a>"));
        paste("https://www.aparat.com/v/q1");
        // The labels come from the mp4 file names on the page.
        choose("720p");
        expect("@/v-720p.mp4");
    }

    @Test
    public void otherPageSavesItsOgVideo() throws Exception {
        server.answer("/vid.example/w/1", json("<meta property='og:video' content='@/og.mp4'>"));
        paste("https://vid.example/w/1");
        expect("@/og.mp4");
    }

    @Test
    public void otherPageWithSourcesOffersThemByLabel() throws Exception {
        server.answer("/vid.example/w/2", json("<video><source src='@/a.webm' label='720p'><source src='@/b.webm' label='360p'></video>"));
        paste("https://vid.example/w/2");
        choose("360p");
        expect("@/b.webm");
    }

    @Test
    public void windowDataPageSavesItsVideoUrl() throws Exception {
        server.answer("/wd.example/v/3", json("<script>window.data = {'video_url':'@/wd_4.mp4'};</script>"));
        paste("https://wd.example/v/3");
        // The answered "@/wd_4.mp4" is queued as "@/wd.mp4".
        expect("@/wd.mp4");
    }

    @Test
    public void youtubeFormatIsDownloadedInTheBackground() throws Exception {
        server.answer("/www.youtube.com/watch", json("{'id':'y1','title':'T','formats':[{'format_id':'18','ext':'mp4','acodec':'a','vcodec':'v','url':'@/18.mp4'}]}"));
        server.answer("/18.mp4", "video");
        paste("https://www.youtube.com/watch?v=y1");
        choose("18 (mp4)");
        // This format bypasses DownloadManager. The file is named after the title and format id in
        // the public Downloads folder, and must hold the "video" body the server sent.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "T_18.mp4");
        await(file::exists);
        assertEquals("video", Files.readString(file.toPath()));
    }
}
