/*
 * Robolectric tests that drive login, download and viewer screens against SiteServer. setUp writes
 * the server's address into the "settings" preferences and stores a session cookie string, so the
 * logged-in paths run without a login. Each test registers JSON answers by path, builds an
 * activity and clicks through it. It then waits with await for background work before checking the
 * queued DownloadManager requests, the toasts or the server's request log. tearDown stops the
 * server.
 */
package com.fenbenix.mehndidesigns.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.newUi.DownloadMainFragmentNewUi;
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.SiteServer;

import static org.junit.Assert.*;
import static com.fenbenix.mehndidesigns.webservices.SiteDownloadsTest.await;
import static org.robolectric.Shadows.shadowOf;

/** The logged-in Instagram jobs (and the Facebook stories and image viewers), answered by SiteServer. */
@RunWith(RobolectricTestRunner.class)
public class InstagramLoginJobsTest {
    /**
     * A new server is started for each test, so answers and the request log do not carry over.
     */
    SiteServer server;
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new SiteServer();
        app.getSharedPreferences("settings", 0).edit().putString("server", server.base()).commit();
        // The id 42 matches the user id in the highlights and following paths answered below.
        app.getSharedPreferences(InstagramLoginActivity.PREFS, 0).edit().putString("instacookies", "sessionid=s; ds_user_id=42").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Single quotes become double quotes and '@' becomes the server base, so "{'url':'@/a.jpg'}"
     * turns into {"url":"<base>/a.jpg"}. expect uses this on plain URI lists too.
     */
    String json(String text) {
        return text.replace('\'', '"').replace("@", server.base());
    }

    /** Checks that downloads of these addresses (@ for the server) were queued, in order. */
    void expect(String... uris) throws InterruptedException {
        ShadowDownloadManager manager = shadowOf(app.getSystemService(DownloadManager.class));
        // The wait lasts until at least as many requests as expected are queued. Extra or
        // reordered requests still fail the list comparison below.
        await(() -> manager.getRequestCount() >= uris.length);
        List<String> queued = new ArrayList<>();
        for (int i = 0; i < manager.getRequestCount(); i++) {
            queued.add(shadowOf(manager.getRequest(i)).getUri().toString());
        }
        // Joining with spaces lets one json call rewrite every '@' before the text is split back
        // into one URI per download.
        assertEquals(Arrays.asList(json(String.join(" ", uris)).split(" ")), queued);
    }

    /** Row i of a list, once laid out. */
    static View row(RecyclerView list, int i) {
        // A RecyclerView has no child rows until it is measured and laid out. An exact 1000×1000
        // pass creates them without a window, and each call lays out again, so rows reflect the
        // latest data.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(i);
    }

    @Test
    public void logInFromTheBulkSearchKeepsTheSession() {
        // The test starts logged out, so the bulk search offers its login button. The last
        // assertion checks that this button is gone.
        InstagramLoginActivity.clearSession(app);
        InstagramBulkDownloaderSearch search = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        search.findViewById(R.id.btn_bulk_login).performClick();
        // The search starts login for a result, and the same intent builds the login activity and
        // is passed to receiveResult later.
        Intent intent = shadowOf(search).getNextStartedActivityForResult().intent;
        InstagramLoginActivity login = Robolectric.buildActivity(InstagramLoginActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf(login.binding.webView);
        assertEquals(server.base() + "/www.instagram.com/accounts/login/", page.getLastLoadedUrl());
        // Progress 40 is below completion, so the swipe refresh is expected to show as refreshing.
        page.getWebChromeClient().onProgressChanged(login.binding.webView, 40);
        assertTrue(login.binding.swipeRefreshLayout.isRefreshing());
        // Both cookies are set on the server's path before onPageFinished, which is expected to
        // read them, save the id 42 and finish.
        CookieManager.getInstance().setCookie(server.base() + "/www.instagram.com", "sessionid=s1");
        CookieManager.getInstance().setCookie(server.base() + "/www.instagram.com", "ds_user_id=42");
        page.getWebViewClient().onPageFinished(login.binding.webView, page.getLastLoadedUrl());
        assertTrue(login.isFinishing());
        assertEquals("42", InstagramLoginActivity.savedUsername(app));
        shadowOf(search).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, search.findViewById(R.id.btn_bulk_login).getVisibility());
    }

    @Test
    public void loggedInPostDownloadsEveryCarouselEntry() throws Exception {
        // The post's carousel_media holds a video entry and then an image entry, and both are
        // expected to download in that order.
        server.answer("/www.instagram.com/p/abc/", json("{'items':[{'media_type':8,'user':{'username':'ann'},'carousel_media':["
                + "{'media_type':2,'video_versions':[{'url':'@/v1.mp4'}]},{'media_type':1,'image_versions2':{'candidates':[{'url':'@/i1.jpg'}]}}]}]}"));
        // "none" answers with no items and "gone" has no answer at all. Those two clicks give the
        // two toasts, and the latest one is error_occ.
        server.answer("/www.instagram.com/p/none/", "{\"items\":[]}");
        MainActivityNewUi home = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        // A post's media download; a post without media and a failed answer say so.
        for (String post : new String[]{"abc", "none", "gone"}) {
            home.binding.linkInput.setText("https://www.instagram.com/p/" + post + "/");
            home.binding.downloadButton.performClick();
        }
        expect("@/v1.mp4", "@/i1.jpg");
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(app.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storiesAndHighlightsAreListedSearchedAndDownloaded() throws Exception {
        // The tray lists two users, and the query "bo" must keep only the second, whose reel id 2
        // is then requested.
        server.answer("/i.instagram.com/api/v1/feed/reels_tray/", json("{'tray':[{'id':'1','user':{'pk':'1','username':'ann'}},{'id':'2','user':{'pk':'2','username':'bob'}}]}"));
        server.answer("/i.instagram.com/api/v1/highlights/42/highlights_tray/", json("{'tray':[{'id':'h1','title':'Trip'}]}"));
        server.answer("/i.instagram.com/api/v1/feed/reels_media/", json("{'reels_media':[{'items':[{'media_type':2,'video_versions':[{'url':'@/s.mp4'}],'image_versions2':{'candidates':[{'url':'@/s.jpg'}]}}]}]}"));
        MainActivityNewUi home = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        // The support FragmentManager's list of added fragments is read by reflection to reach the
        // home activity's first fragment.
        Field fragments = androidx.fragment.app.FragmentManager.class.getDeclaredField("fragments");
        fragments.setAccessible(true);
        DownloadMainFragmentNewUi page = (DownloadMainFragmentNewUi) ((List<?>) fragments.get(home.getSupportFragmentManager())).get(0);
        // Both adapters are built only after the background answers arrive, so the test waits for
        // both before searching.
        await(() -> page.storyUsersListAdapter != null && page.highlightsUsersListAdapter != null);
        page.binding.searchView.setQuery("bo", false);
        await(() -> page.storyUsersListAdapter.getItemCount() == 1);
        row(page.binding.storyUsersRecyclerView, 0).performClick();
        await(() -> page.listAllStoriesOfUserAdapter != null);
        // A row opens its picture; its action button downloads it.
        row(page.binding.storiesRecyclerView, 0).performClick();
        // A row click opens FullImageActivity with the picture URL, while the action button queues
        // the video.
        assertEquals(json("@/s.jpg"), shadowOf(home).getNextStartedActivity().getStringExtra(FullImageActivity.EXTRA_IMAGE));
        row(page.binding.storiesRecyclerView, 0).findViewById(R.id.actionButtonImageadapter).performClick();
        row(page.binding.highlightsUsersRecyclerView, 0).performClick();
        await(() -> page.listAllHighlightsOfUserAdapter != null);
        row(page.binding.highlightsRecyclerView, 0).findViewById(R.id.actionButtonImageadapter).performClick();
        // The queries reel_ids=2 and reel_ids=h1 both receive the reels_media answer, so s.mp4 is
        // expected twice.
        expect("@/s.mp4", "@/s.mp4");
        assertTrue(server.requests.containsAll(List.of("GET /i.instagram.com/api/v1/feed/reels_media/?reel_ids=2", "GET /i.instagram.com/api/v1/feed/reels_media/?reel_ids=h1")));
    }

    @Test
    public void facebookStoryUsersAreSearchedAndAStoryDownloads() throws Exception {
        // This cookie is set on the facebook.com address itself, not on the server's address.
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=1");
        server.answer("/www.facebook.com/stories/users", json("{'data':[{'id':'1','name':'Ann'},{'id':'2','name':'Bob'}]}"));
        server.answer("/www.facebook.com/stories/bulk", json("{'data':[{'id':'9','image':'@/f.jpg','video':'@/f.mp4'}]}"));
        DownloadMainFragment page = Robolectric.buildActivity(MainActivity.class).setup().get().downloadFragment;
        page.binding.storiesButton.performClick();
        await(() -> page.fbuserlistadapter != null);
        page.binding.searchView.setQuery("bo", false);
        await(() -> page.fbuserlistadapter.getItemCount() == 1);
        // The first click picks user 2 from the filtered list. When the stories arrive, the same
        // recycler view shows them, and the second click on row 0 queues f.mp4.
        row(page.binding.recyclerView, 0).performClick();
        await(() -> page.fbstory_adapter != null);
        assertTrue(server.requests.contains("GET /www.facebook.com/stories/bulk?user=2"));
        row(page.binding.recyclerView, 0).performClick();
        expect("@/f.mp4");
    }

    @Test
    public void bulkSearchOpensAProfileWhoseCheckedPostsDownload() throws Exception {
        server.answer("/www.instagram.com/web/search/topsearch/", json("{'users':[{'user':{'username':'ann'}}]}"));
        server.answer("/www.instagram.com/api/v1/users/web_profile_info/", json("{'data':{'user':{'id':'5'}}}"));
        server.answer("/www.instagram.com/api/v1/feed/user/5/", json("{'items':[{'code':'a','image_versions2':{'candidates':[{'url':'@/a.jpg'}]}},"
                + "{'code':'b','image_versions2':{'candidates':[{'url':'@/b.jpg'}]},'video_versions':[{'url':'@/b.mp4'}]}]}"));
        InstagramBulkDownloaderSearch search = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        ((SearchView) search.findViewById(R.id.bulk_search_view)).setQuery("an", true);
        await(() -> !search.usernames.isEmpty());
        ((ListView) search.findViewById(R.id.bulk_search_list)).performItemClick(null, 0, 0);
        Intent intent = shadowOf(search).getNextStartedActivity();
        BulkDownloaderProfileActivity profile = Robolectric.buildActivity(BulkDownloaderProfileActivity.class, intent).setup().get();
        await(() -> profile.posts.size() == 2);
        // Only post b in row 1 is checked, so the download queues just its video b.mp4 and not
        // a.jpg.
        row(profile.recyclerView, 1).findViewById(R.id.bulk_post_check).performClick();
        profile.findViewById(R.id.btn_bulk_download).performClick();
        expect("@/b.mp4");
        // The id 5 for the feed path comes from web_profile_info, queried with the username picked
        // in the list.
        assertTrue(server.requests.contains("GET /www.instagram.com/api/v1/users/web_profile_info/?username=ann"));
    }

    @Test
    public void followersBottomBarAndPagerFollowEachOther() throws Exception {
        server.answer("/www.instagram.com/api/v1/friendships/42/following/", json("{'users':[{'username':'bob'}]}"));
        InstagramFollowersList followers = Robolectric.buildActivity(InstagramFollowersList.class).setup().get();
        await(() -> !followers.pages.get(1).isEmpty());
        // Clicking bar item 1 and then paging to item 0 must move the bar selection back to item
        // 0, so the bar and the pager follow each other both ways.
        followers.binding.bottomBar.getChildAt(1).performClick();
        followers.binding.viewPager.setCurrentItem(0);
        assertTrue(followers.binding.bottomBar.getChildAt(0).isSelected());
    }

    @Test
    public void fullScreenViewersShowTheirPicturesAndBackCloses() throws Exception {
        File file = new File(app.getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4×4 PNG gives the viewer something to decode into a BitmapDrawable.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, FullImageActivity.class).putExtra(FullImageActivity.EXTRA_IMAGE, file.getPath());
        FullImageActivity image = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        // The picture is set after setup returns, so the test waits for the drawable.
        await(() -> image.imageView.getDrawable() instanceof BitmapDrawable);
        image.findViewById(R.id.btn_full_image_back).performClick();
        assertTrue(image.isFinishing());
        // The pager opens two entries at position 1, and moving it to page 0 must update
        // currentPosition.
        intent = new Intent(app, FullViewArrayActivity.class).putExtra("imagesList", new ArrayList<>(List.of(file, file))).putExtra("pos", 1);
        FullViewArrayActivity pager = Robolectric.buildActivity(FullViewArrayActivity.class, intent).setup().get();
        pager.viewPager.setCurrentItem(0);
        assertEquals(0, pager.currentPosition);
        pager.findViewById(R.id.btn_full_view_back).performClick();
        assertTrue(pager.isFinishing());
    }
}
