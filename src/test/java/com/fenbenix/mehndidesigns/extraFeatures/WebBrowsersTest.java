/*
 * Robolectric tests of two WebView screens reached through app navigation: the earning-app page
 * opened from the coin shop, and the private Facebook browser opened from the home's extra
 * features. Preferences point page loads at SERVER, so loaded URLs read as SERVER plus a host
 * path. The tests then call the shadow WebView's chrome client and download listener directly, and
 * set its back-navigation state, to act for the page.
 */
package com.fenbenix.mehndidesigns.extraFeatures;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.CoinsConsumableItemsActivity;
import com.fenbenix.mehndidesigns.activities.MainActivity;
import com.fenbenix.mehndidesigns.facebookstorysaver.FacebookPrivateWebview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The earning app's page (from the coin shop) and the private Facebook browser (from the extra features). */
@RunWith(RobolectricTestRunner.class)
public class WebBrowsersTest {
    /**
     * Base URL stored under "server" before each test; both screens build their page URLs from it.
     */
    static final String SERVER = "http://127.0.0.1:1";

    Application app;

    @Before
    public void pointAtServer() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("server", SERVER).commit();
    }

    static void idle() {
        // Moves the main-looper clock forward one second and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void earningAppPageShowsProgressGoesBackInThePageThenLeavesOnTheSecondBack() {
        CoinsConsumableItemsActivity shop = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().get();
        shop.findViewById(R.id.btn_earning_app).performClick();
        EarningAppWebviewActivity screen = Robolectric.buildActivity(EarningAppWebviewActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        WebView web = screen.layout.webView;
        ShadowWebView shadow = shadowOf(web);
        assertEquals(SERVER + "/earningapp.example/", shadow.getLastLoadedUrl());
        // Progress below 100 shows the bar with that value, and 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(web, 30);
        assertEquals(View.VISIBLE, screen.layout.progressBar.getVisibility());
        assertEquals(30, screen.layout.progressBar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, screen.layout.progressBar.getVisibility());

        // While the WebView can go back, the back key goes back inside the page. At the page's
        // start, the first back press only toasts pressagain and the second one finishes the
        // screen.
        shadow.setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        screen.onBackPressed();
        assertEquals(app.getString(R.string.pressagain), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void facebookBrowserDownloadsLogsItsConsoleAndResetLogsOut() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A how-to dialog may show on the home. It is closed so that later getLatestAlertDialog
        // calls find this screen's own dialogs.
        AlertDialog howTo = ShadowAlertDialog.getLatestAlertDialog();
        if (howTo != null && howTo.isShowing()) {
            howTo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        home.findViewById(R.id.btn_home_extras).performClick();
        idle();
        home.findViewById(R.id.facebookprivate).performClick();
        FacebookPrivateWebview screen = Robolectric.buildActivity(FacebookPrivateWebview.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView web = screen.binding.webView;
        ShadowWebView shadow = shadowOf(web);
        assertEquals(SERVER + "/www.facebook.com/", shadow.getLastLoadedUrl());
        // The first load must send the header DNT set to "1".
        assertEquals("1", shadow.getLastAdditionalHttpHeaders().get("DNT"));

        // The download listener must queue a DownloadManager request for the given URL, titled
        // "Facebook_" plus digits plus ".jpg".
        shadow.getDownloadListener().onDownloadStart("https://scontent.fbcdn.net/p/photo.jpg", "", "", "image/jpeg", 10);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("https://scontent.fbcdn.net/p/photo.jpg", request.getUri().toString());
        assertTrue(request.getTitle().toString().matches("Facebook_\\d+\\.jpg"));

        // Console messages from the page are logged under the tag "CustomClient".
        shadow.getWebChromeClient().onConsoleMessage(new ConsoleMessage("feed ready", "", 1, ConsoleMessage.MessageLevel.LOG));
        assertEquals("feed ready", ShadowLog.getLogsForTag("CustomClient").get(0).msg);

        // A cookie and a second page are set up first so that the reset has something to clear.
        // Confirming its dialog clears history, cache and the cookie, then reloads the start page.
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=1");
        web.loadUrl("https://www.facebook.com/someone");
        screen.findViewById(R.id.btn_facebook_reset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadow.wasClearHistoryCalled());
        assertTrue(shadow.wasClearCacheCalled());
        assertNull(CookieManager.getInstance().getCookie("https://www.facebook.com"));
        assertEquals(SERVER + "/www.facebook.com/", shadow.getLastLoadedUrl());

        // Unlike the earning page, a back press at the page's start finishes the screen at once,
        // without a press-again toast.
        shadow.setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
