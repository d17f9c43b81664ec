/*
 * Besides the log-in page, the static helpers expose the stored state to other screens:
 * savedCookies and isLoggedIn read it, request builds an ApiRequest carrying the cookies and a
 * fixed user agent, savedUsername supplies a name for files, and clearSession erases the stored
 * values and all WebView cookies. The session check runs after every finished page, so it repeats
 * until a sessionid cookie appears.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbenix.mehndidesigns.R;

import network.ApiRequest;

/**
 * Instagram's log-in page in a WebView. Once a page carries the session cookie, the cookies and
 * the user id are kept in the "com.fenbenix.mehndidesigns" preferences (later requests send them)
 * and the screen closes with RESULT_OK.
 */
public class InstagramLoginActivity extends AppCompatActivity {
    /**
     * Base of the log-in page URL, of the cookie lookup and of the friendship API URLs built in
     * InstagramFollowersList.
     */
    public static String instagramBase = "https://www.instagram.com";
    public static final String PREFS = "com.fenbenix.mehndidesigns";
    public static final String INSTAGRAM_USER_AGENT = "Instagram 219.0.0.12.117 Android";

    /** The views of activity_instagram_login. */
    public static final class Binding {
        public final SwipeRefreshLayout swipeRefreshLayout;
        public final WebView webView;

        Binding(AppCompatActivity activity) {
            swipeRefreshLayout = activity.findViewById(R.id.swipe_refresh_login);
            webView = activity.findViewById(R.id.webview_login);
        }
    }

    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_login);
        binding = new Binding(this);
        // JavaScript is enabled so the log-in page's scripts can run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebChromeClient(new CustomWebChromeClient(this, 3));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // CookieManager gives all cookies for that address as one "name=value; name=value"
                // string, or null when there are none.
                checkLoggedIn(CookieManager.getInstance().getCookie(com.fenbenix.mehndidesigns.utils.ServerAddress.of(instagramBase)));
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> binding.webView.reload());
        binding.webView.loadUrl(com.fenbenix.mehndidesigns.utils.ServerAddress.of(instagramBase + "/accounts/login/"));
    }

    /** Keeps the cookies once they hold a session, and closes with RESULT_OK. */
    public void checkLoggedIn(String cookies) {
        // Without a sessionid the user has not logged in yet, so nothing is stored and the page
        // stays open.
        if (cookies == null || !cookies.contains("sessionid=")) {
            return;
        }
        // The key insta_username holds the ds_user_id value; apply() writes to disk later but
        // updates the in-memory preferences at once, so isLoggedIn and savedCookies already see
        // the session when the caller gets RESULT_OK.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("instacookies", cookies)
                .putString("insta_username", cookieValue(cookies, "ds_user_id"))
                .apply();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Splits on ";" and trims each part, then splits only at the first "=", so "a=1; b=x=y" gives
     * "x=y" for b; parts without "=" are skipped, the first match wins, and no match gives an
     * empty string.
     */
    public static String cookieValue(String cookies, String name) {
        for (String part : cookies.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return "";
    }

    public static String savedCookies(Context context) {
        // The "" default makes a missing entry read as an empty string, which isLoggedIn treats as
        // logged out.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("instacookies", "");
    }

    /** A request to Instagram that carries the saved session. */
    public static ApiRequest request(Context context, String url) {
        ApiRequest request = new ApiRequest(com.fenbenix.mehndidesigns.utils.ServerAddress.of(url));
        // The cookie string is read when the request is built, so a later log-in or log-out does
        // not change this request.
        request.addHeader("Cookie", savedCookies(context));
        request.addHeader("User-Agent", INSTAGRAM_USER_AGENT);
        return request;
    }

    public static boolean isLoggedIn(Context context) {
        // The same sessionid test as checkLoggedIn, applied to the stored copy.
        return savedCookies(context).contains("sessionid=");
    }

    /** The saved user (used in file names), "instagram" when logged out. */
    public static String savedUsername(Context context) {
        String name = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("insta_username", "");
        // An empty stored value, e.g. after clearSession, falls back to "instagram".
        return name.isEmpty() ? "instagram" : name;
    }

    /** Logs out: the kept session and the WebView's cookies go. */
    public static void clearSession(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.remove("instacookies").remove("insta_username").apply();
        // With a null callback the removal finishes asynchronously and nobody is told when it is
        // done.
        CookieManager.getInstance().removeAllCookies(null);
    }
}
