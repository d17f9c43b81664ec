/*
 * Resolves a shared video link into something downloadable on a worker thread, with one branch of
 * run per mode, and reports through static members of DownloadVideosMain: its activity, dialog
 * dismissal, error display, and the fields videoInfo and trillerUrl. Mode 0 asks the YoutubeDL
 * library for info and opens the selection dialog on the UI thread. Mode 1 and the default branch
 * read the Location header of an unfollowed redirect, mode 2 scrapes a Pinterest page for .mp4
 * links, and modes 3 to 5 post the link to converter endpoints through OkHttp. Request URLs are
 * passed through ServerAddress.of first. A second constructor builds a form whose execute
 * downloads an already found address.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.os.Looper;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.yausername.youtubedl_android.YoutubeDL;
import com.fenbenix.mehndidesigns.utils.ServerAddress;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import logging.LogInterceptor;
import downloads.FileDownloader;
import requests.HtmlRequest;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

import documents.HtmlElement;
import network.ApiCall;
import network.ApiRequest;
import listeners.ResultListener;
import helpers.MiscHelpers;

public final class DownloadTask implements Runnable {
    public final String url;
    /**
     * Selects the branch of run. Values 0 to 5 have their own paths, and any other value,
     * including the -1 set by the owner constructor, takes the redirect-and-API path.
     */
    public final int mode;

    public DownloadTask(String url, int mode) {
        this.mode = mode;
        this.url = url;
    }

    // The page-scrape form (VideoLookupTask mode 2): execute saves the video address that was found.
    public WindowDataPage owner;

    /**
     * execute reads only owner, not url or mode, so the null url and -1 mode set here matter only
     * if run is called.
     */
    public DownloadTask(WindowDataPage owner) {
        this(null, -1);
        this.owner = owner;
    }

    public void execute(String videoUrl) {
        // The file name carries the current time in milliseconds, so downloads started in
        // different milliseconds get different names; the progress dialog is closed right after
        // the download call.
        FileDownloader.download(owner.context, videoUrl, "Video_" + System.currentTimeMillis(), ".mp4");
        DownloadVideosMain.dismissDialog();
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                try {
                    // The result is stored in the static field before the UI-thread post, so it is
                    // already set when the dialog code runs.
                    DownloadVideosMain.videoInfo = YoutubeDL.getInstance().getInfo(ServerAddress.of(url));
                    DownloadVideosMain.activity.runOnUiThread(
                            () -> {
                                DownloadVideosMain.showDownloadSelectionDialog(url);
                            }
                    );
                } catch (Throwable e) {
                    DownloadVideosMain.showError();
                    System.err.println("YTDLP ERROR" + e.getLocalizedMessage());
                }
                return;

            case 1:
                // Looper.prepare throws if the thread already has a looper, so this runnable needs
                // a thread without one. Here the call sits outside the try, so that failure would
                // not reach showError.
                Looper.prepare();
                try {
                    HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerAddress.of(url)).openConnection());
                    // With redirects off, the 3xx response itself is kept, so its Location header
                    // can be read instead of the final page.
                    conn.setInstanceFollowRedirects(false);
                    conn.connect();
                    int myResp = conn.getResponseCode();
                    System.out.println(myResp);
                    String response = conn.getHeaderField("Location");
                    conn.disconnect();
                    System.out.println(response);
                    // Only a redirect to the expected host leads to a download; a missing or
                    // different Location just closes the dialog, with no download and no error.
                    if (response != null && !response.equals("")
                            && response.contains("https://www.mxtakatak.com/")) {
                        String[] split = response.split("/");
                        String id = split[5];
                        id = id.substring(0, id.indexOf("?"));
                        String downloadableURl = "https://mxshorts.akamaized.net/video/" + id + "/download/1/h264_high_720.mp4";
                        String filename = "Mxtaktak_" + System.currentTimeMillis();
                        FileDownloader.download(DownloadVideosMain.activity, ServerAddress.of(downloadableURl), filename, ".mp4");
                    }
                    // Reached whether or not a download was started.
                    DownloadVideosMain.dismissDialog();
                } catch (Exception e) {
                    DownloadVideosMain.showError();
                }
                return;

            case 2:
                try {
                    Looper.prepare();
                    HtmlElement doc;
                    try {
                        String redirected;
                        if (url.contains("pin.it")) {
                            String[] split = url.split("/");
                            String idd = split[3];
                            String URL = "https://api.pinterest.com/url_shortener/" + idd + "/redirect/";
                            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerAddress.of(URL)).openConnection());
                            conn.setInstanceFollowRedirects(false);
                            conn.connect();
                            int myResp = conn.getResponseCode();
                            System.out.println(myResp);
                            redirected = conn.getHeaderField("Location");
                            conn.disconnect();
                        } else {
                            redirected = url;
                        }
                        if (redirected.contains("?")) {
                            System.out.println("myresponseis111 " + "https://www.pinterest.com/pin/" + redirected.split("/")[4]);
                            HtmlRequest request = MiscHelpers.request(ServerAddress.of("https://www.pinterest.com/pin/" + redirected.split("/")[4]));
                            String user_agent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36";
                            request.setUserAgent(user_agent);
                            doc = request.execute();
                        } else {
                            HtmlRequest request = MiscHelpers.request(ServerAddress.of(redirected));
                            String user_agent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36";
                            request.setUserAgent(user_agent);
                            doc = request.execute();
                            System.out.println("myresponseis111 " + redirected);
                        }
                        System.out.println("myresponseis111 exp166 " + doc);
                    } catch (Exception e) {
                        HtmlRequest request = MiscHelpers.request(ServerAddress.of(url));
                        String user_agent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36";
                        request.setUserAgent(user_agent);
                        doc = request.execute();
                    }
                    // Only the script whose id is __PWS_DATA__ is used, and its text is scanned
                    // for links. Each matching script starts its own download.
                    for (HtmlElement e : doc.selectElements("script")) {
                        if (e.attr("id").equals("__PWS_DATA__")) {
                            String jsonList = e.data();
                            System.out.println("myresponseis111 " + "list_of_qualities" + jsonList);
                            ArrayList<String> allURLs = com.bumptech.glide.AppUtils.extractLinks(jsonList);
                            System.out.println("myresponseis111 " + "lgfgf " + allURLs.size());

                            // The TreeSet drops duplicate links and sorts them as strings, so
                            // get(0) takes the alphabetically first .mp4 link. With no .mp4 link,
                            // get(0) throws and the outer catch shows the error.
                            TreeSet<String> mp4Urls = new TreeSet<>();
                            for (int i = 0; i < allURLs.size(); i++) {
                                if (allURLs.get(i).endsWith(".mp4")) {
                                    mp4Urls.add(allURLs.get(i));
                                    System.out.println("myresponseis111 " + "urlsnap  " + i + " " + allURLs.get(i));
                                }
                            }

                            ArrayList<String> sortedMp4Urls = new ArrayList<>(mp4Urls);
                            System.out.println("myresponseis111 " + "lgfgf " + sortedMp4Urls.size());
                            String firstURL = sortedMp4Urls.get(0);
                            FileDownloader.download(DownloadVideosMain.activity, firstURL, "Pinterest_" + System.currentTimeMillis(), ".mp4");
                        }
                    }

                    // Reached even when no matching script was found, so that case ends with the
                    // dialog closed and nothing downloaded.
                    DownloadVideosMain.dismissDialog();
                } catch (Throwable e) {
                    e.printStackTrace();
                    DownloadVideosMain.showError();
                }
                return;

            case 3:
                try {
                    Looper.prepare();
                    // Cookies are kept in SharedPreferences through the activity, so they persist
                    // between requests and app runs.
                    PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(DownloadVideosMain.activity));

                    LogInterceptor logging = new LogInterceptor(0);
                    logging.level = 4;

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.cookieJar(cookieJar);
                    builder.addInterceptor(logging);
                    // Connect and read time out after 10 seconds and writes after 30; a timeout
                    // throws into the catch below.
                    builder.connectTimeout(10, TimeUnit.SECONDS);
                    builder.readTimeout(10, TimeUnit.SECONDS);
                    builder.writeTimeout(30, TimeUnit.SECONDS);

                    OkHttpClient okHttpClient = new OkHttpClient(builder);

                    MediaType mediaType = MediaType.parse("application/json");

                    // JSONObject builds the body {"url": link} and escapes any quotes in the link.
                    String myjsonbody = new JSONObject().put("url", url).toString();
                    MiscHelpers.checkExpressionValue(myjsonbody, "content");

                    RequestBody body = RequestBody.create(myjsonbody, mediaType);
                    Request.Builder builder1 = new Request.Builder();
                    Request request = builder1
                            .url(ServerAddress.of("https://ssyoutube.com/api/convert"))
                            .method("POST", body)
                            .header("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
                            .header("x-requested-with", "XMLHttpRequest")
                            .header("Content-Type", "application/json")
                            .build();
                    // The call is built directly with forWebSocket false and run synchronously
                    // through the Firebase Performance wrapper, which records the request while it
                    // blocks this worker thread.
                    Response response = FirebasePerfOkHttpClient.execute(new RealCall(okHttpClient, request, false));

                    ResponseBody responseBody = response.body();
                    // A missing body throws NullPointerException here, which also lands in the
                    // fallback below.
                    Objects.requireNonNull(responseBody);
                    String answer = responseBody.string();
                    System.out.println("myurliss " + "resss = " + answer);
                    JSONObject json = new JSONObject(answer);
                    // The progress dialog is closed before the download starts; if the JSON lacks
                    // url[0].url, getJSONArray or getString throws and the TikTok API is asked.
                    DownloadVideosMain.dismissDialog();
                    String filename = "Tiktok_" + System.currentTimeMillis();
                    FileDownloader.download(DownloadVideosMain.activity, json.getJSONArray("url").getJSONObject(0).getString("url"), filename, ".mp4");
                } catch (Exception e) {
                    System.out.println("myurliss " + "err dialog = " + e.getLocalizedMessage());
                    e.printStackTrace();
                    // run is called directly rather than on a new thread, so the fallback task
                    // blocks this same worker thread.
                    new tasks.DownloadTask(DownloadVideosMain.activity, url).run();
                }
                return;

            case 4:
                try {
                    Looper.prepare();
                    PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(DownloadVideosMain.activity));

                    LogInterceptor logging = new LogInterceptor(0);
                    logging.level = 4;

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.cookieJar(cookieJar);
                    builder.addInterceptor(logging);
                    builder.connectTimeout(10, TimeUnit.SECONDS);
                    builder.readTimeout(10, TimeUnit.SECONDS);
                    builder.writeTimeout(30, TimeUnit.SECONDS);

                    OkHttpClient okHttpClient = new OkHttpClient(builder);

                    MultipartBody.Builder body = new MultipartBody.Builder();
                    body.setType(MultipartBody.FORM);

                    // Sent as multipart form fields: the link under "q" and two fixed values under
                    // "vt" and "v".
                    body.addFormDataPart("q", url);
                    body.addFormDataPart("vt", "home");
                    body.addFormDataPart("v", "v2");

                    MultipartBody formBody = body.build();
                    Request.Builder builder1 = new Request.Builder();

                    Request request = builder1
                            .url(ServerAddress.of("https://x2download.com/api/ajaxSearch"))
                            .method("POST", formBody)
                            .build();

                    Response response = FirebasePerfOkHttpClient.execute(new RealCall(okHttpClient, request, false));

                    ResponseBody responseBody = response.body();
                    Objects.requireNonNull(responseBody);
                    String answer = responseBody.string();

                    System.out.println("myurliss " + "resss = " + answer);
                    JSONObject json = new JSONObject(answer);
                    // The dialog closes before the data check, so an empty result shows the error
                    // after the dialog is gone.
                    DownloadVideosMain.dismissDialog();

                    if (json.has("data") && !json.getString("data").equals("")) {
                        String filename = "Facebook_" + System.currentTimeMillis();
                        // The replacement wraps the decode call in console.log with a 'Hello'
                        // prefix, so when the script runs, the decoded value is also written to
                        // the console.
                        String preParedJS = json.getString("data").replace("decodeURIComponent(escape(r))", "console.log('Hello'+decodeURIComponent(escape(r)))");
                        System.out.println(preParedJS);
                        // The runner is posted to the UI thread with the prepared script, the file
                        // name and the value 1; mode 5 passes 0.
                        DownloadVideosMain.activity.runOnUiThread(new ScriptWebViewRunner(filename, preParedJS, 1));
                    } else {
                        DownloadVideosMain.showError();
                    }

                } catch (Exception e) {
                    System.out.println("myurliss " + "err dialog = " + e.getLocalizedMessage());
                    e.printStackTrace();
                    DownloadVideosMain.showError();
                }
                return;

            case 5:
                try {
                    Looper.prepare();
                    PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(DownloadVideosMain.activity));

                    LogInterceptor logging = new LogInterceptor(0);
                    logging.level = 4;

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.cookieJar(cookieJar);
                    builder.addInterceptor(logging);
                    builder.connectTimeout(10, TimeUnit.SECONDS);
                    builder.readTimeout(10, TimeUnit.SECONDS);
                    builder.writeTimeout(30, TimeUnit.SECONDS);

                    OkHttpClient okHttpClient = new OkHttpClient(builder);
                    MultipartBody.Builder body = new MultipartBody.Builder();
                    body.setType(MultipartBody.FORM);
                    body.addFormDataPart("url", url);
                    MultipartBody formBody = body.build();

                    Request.Builder builder1 = new Request.Builder();
                    Request request = builder1
                            .url(ServerAddress.of("https://snapsave.app/action.php"))
                            .method("POST", formBody)
                            .build();
                    Response response = FirebasePerfOkHttpClient.execute(new RealCall(okHttpClient, request, false));

                    ResponseBody responseBody = response.body();
                    Objects.requireNonNull(responseBody);
                    String answer = responseBody.string();

                    System.out.println("myurliss " + "resss = " + answer);

                    // Here the whole response body is the script, not a JSON field, and an empty
                    // body shows the error. Unlike mode 4, the dialog closes only after the runner
                    // is posted.
                    if (!answer.equals("")) {
                        String filename = "Facebook_" + System.currentTimeMillis();
                        String preParedJS = answer.replace("decodeURIComponent(escape(r))", "console.log('Hello'+decodeURIComponent(escape(r)))");
                        System.out.println(preParedJS);
                        DownloadVideosMain.activity.runOnUiThread(new ScriptWebViewRunner(filename, preParedJS, 0));
                        DownloadVideosMain.dismissDialog();
                    } else {
                        DownloadVideosMain.showError();
                    }

                } catch (Exception e) {
                    System.out.println("myurliss " + "err dialog = " + e.getLocalizedMessage());
                    e.printStackTrace();
                    DownloadVideosMain.showError();
                }
                return;

            default:
                try {
                    HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerAddress.of(url)).openConnection());
                    conn.setInstanceFollowRedirects(false);
                    conn.connect();

                    int myResp = conn.getResponseCode();
                    System.out.println(myResp);

                    String response = conn.getHeaderField("Location");
                    conn.disconnect();
                    System.out.println(response);

                    // The +7 skips the seven characters of "/video/", so a Location ending
                    // ".../video/abc" gives "abc". If the marker is absent, indexOf is -1 and the
                    // substring starts at 6, keeping most of the address.
                    String trimmedURL = response.substring(response.indexOf("/video/") + 7);
                    // The built address is kept in the static field as well as used for the
                    // request below.
                    DownloadVideosMain.trillerUrl = "https://social.triller.co/v1.5/api/videos/" + trimmedURL;
                    System.out.println("mydnewurlis=" + DownloadVideosMain.trillerUrl);

                    ApiRequest request = new ApiRequest(ServerAddress.of(DownloadVideosMain.trillerUrl));
                    // A missing Location header makes response null, and the catch shows the error.
                    request.mode = 2;
                    // This branch neither downloads nor closes the dialog itself; the response
                    // goes to the ResultListener created here.
                    new ApiCall(request).enqueue(new ResultListener(1));

                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.showError();
                }
        }
    }
}
