/*
 * Routes JSON network responses, push-bundle results and RecyclerView bounds queries through one
 * callback object. Its integer kind picks the behavior, and its target is cast to whatever type
 * that behavior needs. For responses, each kind reads a different JSON shape, pulls out a media
 * URL and hands it to FileDownloader.download with a generated file name. Failures dismiss
 * progress dialogs and post error tasks to the UI thread. Much of the state is shared through
 * static fields of DownloadVideosMain (dialog, cancelled, activity, videoUrl) and through setters
 * on the target. The same kind also picks horizontal (0) or vertical (other) edges for the bounds
 * methods.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.ViewBoundsCheckCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.base.MessageTask;
import app.work.model.ExecutorHolder;
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;
import com.fenbenix.mehndidesigns.models.instawithlogin.CarouselMedia;
import com.fenbenix.mehndidesigns.models.instawithlogin.Item;
import com.fenbenix.mehndidesigns.models.instawithlogin.ModelInstaWithLogin;
import com.fenbenix.mehndidesigns.webservices.TwitterErrorRunnable;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;
import com.fenbenix.mehndidesigns.webservices.JoshVideo;
import com.androidnetworking.error.ANError;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.onesignal.FCMBroadcastReceiver;

import logging.LogInterceptor;
import tasks.DownloadTask;
import download.FileDownloader;
import outcome.AttributeSource;
import outcome.HtmlElement;
import network.ResponseListener;
import helper.HtmlParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves three unrelated callback interfaces. An instance is only meaningful for the
 * callback whose kind/target pairing it was built for, because every method casts target without
 * checking its type.
 */
public final class MediaResponseHandler implements ResponseListener, ViewBoundsCheckCallback, com.onesignal.ProcessBundleReceiverCallback {
    // Selects which of the callbacks below this instance serves.
    public final int kind;
    /**
     * Its runtime type depends on kind and on which callback is invoked. For onResponse, kind 0
     * expects MainActivityNewUi, 1 a Context, 2 DownloadTask, 3 a String, 4 JoshVideo, and any
     * kind above 5 ExecutorHolder. Kind 5 ignores it. A wrong type fails with ClassCastException
     * at the cast.
     */
    public final Object target;

    /**
     * This is the fallback for kinds with no case of their own. It cuts the "url" value out of the
     * raw JSON text, decides a file name from the URL, and downloads it, posting a numbered
     * TwitterErrorRunnable on the failure paths. Every exception is caught at the end, so a
     * malformed response never propagates to the caller.
     */
    private void downloadFromJson(JSONObject response) {
        Object obj = this.target;
        try {
            String jsonResult = response.toString();
            // This tests the whole serialized text, so the first occurrence of the letters url
            // anywhere, including inside another key or a value, is where parsing starts.
            if (jsonResult.contains("url")) {
                String urlKeyCrop = jsonResult.substring(jsonResult.indexOf("url"));
                // The value of the "url" key lies between the second and the third quote after the key.
                int firstQuoteIndex = -1;
                // The loop runs twice: the first pass finds the first quote, the second finds the
                // next one, and then it breaks. A missing quote leaves the index at -1 and stops
                // early.
                for (int skip = 1; ; skip--) {
                    firstQuoteIndex = urlKeyCrop.indexOf("\"", firstQuoteIndex + 1);
                    if (skip <= 0 || firstQuoteIndex == -1) {
                        break;
                    }
                }
                int secondQuoteIndex = -1;
                // The same scan with three passes lands on the third quote. Example: for the crop
                // url":"a\/b" the quotes sit at 3, 5 and 10, so firstQuoteIndex is 5 and
                // secondQuoteIndex is 10.
                for (int skip = 2; ; skip--) {
                    secondQuoteIndex = urlKeyCrop.indexOf("\"", secondQuoteIndex + 1);
                    if (skip <= 0 || secondQuoteIndex == -1) {
                        break;
                    }
                }
                int startIndex = firstQuoteIndex + 1;
                int endIndex = secondQuoteIndex;
                // Continuing the example, substring(6, 10) gives a\/b, and removing backslashes
                // below turns it into a/b. If either index stayed at -1, substring throws and
                // control goes to the catch block.
                String videoUrlTemp = urlKeyCrop.substring(startIndex, endIndex);
                if (videoUrlTemp.contains("\\")) {
                    videoUrlTemp = videoUrlTemp.replace("\\", "");
                }
                // Only a string URLUtil accepts as a URL is downloaded. Anything else takes the
                // error branch below.
                if (URLUtil.isValidUrl(videoUrlTemp)) {
                    Dialog dialog = DownloadVideosMain.dialog;
                    // The progress dialog is closed only if it exists, is still showing, was not
                    // cancelled by the user and its activity is not finishing. This avoids
                    // dismissing a dialog on a dead window.
                    if (dialog != null && dialog.isShowing() && !DownloadVideosMain.cancelled && !((Activity) ((ExecutorHolder) obj).activity).isFinishing()) {
                        DownloadVideosMain.dialog.dismiss();
                    }
                    // A caller-supplied name only gets an extension. A null or empty name becomes
                    // a generated one built from Date's toString, with .mp4 chosen when the URL
                    // contains .mp4 and .jpg otherwise.
                    String str = (String) ((ExecutorHolder) obj).fileName;
                    if (str != null && !str.equals("")) {
                        if (videoUrlTemp.contains(".mp4")) {
                            ((ExecutorHolder) obj).fileName = ((ExecutorHolder) obj).fileName + ".mp4";
                        } else {
                            ((ExecutorHolder) obj).fileName = ((ExecutorHolder) obj).fileName + ".jpg";
                        }
                    } else if (videoUrlTemp.contains(".mp4")) {
                        ((ExecutorHolder) obj).fileName = "TwitterVideo" + new Date() + ".mp4";
                    } else {
                        ((ExecutorHolder) obj).fileName = "TwitterImage" + new Date() + ".jpg";
                    }
                    // Looper.prepare throws if the thread already has a Looper, so it is called
                    // only when none exists on the current thread.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    // Both branches pass identical arguments. The extension is already in
                    // fileName, so the last argument is empty.
                    if (videoUrlTemp.contains(".mp4")) {
                        FileDownloader.download((Activity) ((ExecutorHolder) obj).activity, videoUrlTemp, (String) ((ExecutorHolder) obj).fileName, "");
                    } else {
                        FileDownloader.download((Activity) ((ExecutorHolder) obj).activity, videoUrlTemp, (String) ((ExecutorHolder) obj).fileName, "");
                    }
                } else {
                    // For an invalid URL, error 0 is posted only when the dialog was closed here.
                    // Error 1 is posted on every pass through this branch.
                    Dialog dialog2 = DownloadVideosMain.dialog;
                    if (dialog2 != null && dialog2.isShowing() && !DownloadVideosMain.cancelled && !((Activity) ((ExecutorHolder) obj).activity).isFinishing()) {
                        DownloadVideosMain.dialog.dismiss();
                        ((Activity) ((ExecutorHolder) obj).activity).runOnUiThread(new TwitterErrorRunnable(this, 0));
                    }
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    ((Activity) ((ExecutorHolder) obj).activity).runOnUiThread(new TwitterErrorRunnable(this, 1));
                }
            } else {
                // When the text has no "url" at all, the same pattern applies: error 2 only after
                // closing the dialog, error 3 unconditionally.
                Dialog dialog3 = DownloadVideosMain.dialog;
                if (dialog3 != null && dialog3.isShowing() && !DownloadVideosMain.cancelled && !((Activity) ((ExecutorHolder) obj).activity).isFinishing()) {
                    DownloadVideosMain.dialog.dismiss();
                    ((Activity) ((ExecutorHolder) obj).activity).runOnUiThread(new TwitterErrorRunnable(this, 2));
                }
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                ((Activity) ((ExecutorHolder) obj).activity).runOnUiThread(new TwitterErrorRunnable(this, 3));
            }
        } catch (Exception e) {
            // If an exception is thrown, error 4 is posted only when the dialog was still open and
            // got dismissed. Otherwise the exception is just printed.
            e.printStackTrace();
            Dialog dialog4 = DownloadVideosMain.dialog;
            if (dialog4 != null && dialog4.isShowing() && !DownloadVideosMain.cancelled && !((Activity) ((ExecutorHolder) obj).activity).isFinishing()) {
                DownloadVideosMain.dialog.dismiss();
                ((Activity) ((ExecutorHolder) obj).activity).runOnUiThread(new TwitterErrorRunnable(this, 4));
            }
        }
    }

    /**
     * No argument is validated. A mismatched target only fails later, inside the callback that
     * casts it.
     */
    public MediaResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 0 acts. Result codes and abortBroadcast apply only to ordered broadcasts, so a
     * non-ordered broadcast is left untouched.
     */
    @Override
    public void onBundleProcessed(com.onesignal.ProcessedBundleResult result) {
        // Every kind other than 0 returns without touching the receiver.
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // With no result, an ordered broadcast still gets RESULT_OK so the sender sees it
                // as handled.
                if (result == null) {
                    FCMBroadcastReceiver receiver = (FCMBroadcastReceiver) obj;
                    if (receiver.isOrderedBroadcast()) {
                        receiver.setResultCode(Activity.RESULT_OK);
                        return;
                    }
                    return;
                } else {
                    // A duplicate, or one the work manager is processing, also aborts the broadcast so
                    // later receivers do not get it. A null result or neither only sets the result code.
                    if (result.isDup || result.isWorkManagerProcessing) {
                        FCMBroadcastReceiver receiver = (FCMBroadcastReceiver) obj;
                        if (receiver.isOrderedBroadcast()) {
                            receiver.abortBroadcast();
                            receiver.setResultCode(Activity.RESULT_OK);
                            return;
                        }
                        return;
                    }
                    FCMBroadcastReceiver receiver = (FCMBroadcastReceiver) obj;
                    if (receiver.isOrderedBroadcast()) {
                        receiver.setResultCode(Activity.RESULT_OK);
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Kind 0 returns the layout manager's width minus its right padding, and every other kind its
     * height minus its bottom padding. The target must be a RecyclerView.LayoutManager.
     */
    public int getParentEnd() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager) obj;
                // Example: a width of 1080 and a right padding of 16 give 1064, the last usable x
                // position.
                return manager.width - manager.getPaddingRight();
            }
            default: {
                RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager) obj;
                return manager.height - manager.getPaddingBottom();
            }
        }
    }

    /**
     * Each kind reads a different response shape. Kinds 1 to 5 log the raw response before
     * parsing. Any value not matched by a case falls through to downloadFromJson.
     */
    @Override
    public void onResponse(JSONObject response) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                String responseText = response.toString();
                System.out.println("myresponseis111 eeee " + responseText);
                try {
                    // Gson needs the TypeToken subclass to get the generic target type at runtime.
                    Type type = new InstaWithLoginTypeTokenC().getType();
                    ModelInstaWithLogin modelInstaWithLogin = new Gson().fromJson(responseText, type);
                    // Only the first item is used. An empty items list or a missing user throws,
                    // which lands in the catch below.
                    String username = modelInstaWithLogin.getItems().get(0).getUser().getUsername();
                    // Media type 8 is handled as a group: every carousel entry is downloaded in
                    // turn under the same username prefix.
                    if (modelInstaWithLogin.getItems().get(0).getMediaType() == 8) {
                        List<CarouselMedia> carouselMedia = modelInstaWithLogin.getItems().get(0).getCarouselMedia();
                        int size = carouselMedia.size();
                        for (int i = 0; i < size; i++) {
                            // Type 2 is taken as video and gets an .mp4 extension. Any other type
                            // is treated as a photo, and its first image candidate is saved with
                            // .png.
                            if (carouselMedia.get(i).getMediaType() == 2) {
                                ((MainActivityNewUi) obj).setMyVideoUrlIs(carouselMedia.get(i).getVideoVersions().get(0).geturl());
                                // The file name is the username followed by AppUtils.videoFileName of the URL. The
                                // URL field is cleared after each download so the next entry
                                // starts empty.
                                FileDownloader.download((MainActivityNewUi) obj, ((MainActivityNewUi) obj).getMyVideoUrlIs(), username + com.bumptech.glide.AppUtils.videoFileName(((MainActivityNewUi) obj).getMyVideoUrlIs()), ".mp4");
                                ((MainActivityNewUi) obj).setMyVideoUrlIs("");
                            } else {
                                ((MainActivityNewUi) obj).setMyPhotoUrlIs(carouselMedia.get(i).getImageVersions2().getCandidates().get(0).geturl());
                                // Photo entries dismiss the dialog after each download. Video
                                // entries do not, which leaves that to the final dismissMyDialog
                                // after the loop.
                                FileDownloader.download((MainActivityNewUi) obj, ((MainActivityNewUi) obj).getMyPhotoUrlIs(), username + com.bumptech.glide.AppUtils.videoFileName(((MainActivityNewUi) obj).getMyPhotoUrlIs()), ".png");
                                ((MainActivityNewUi) obj).setMyPhotoUrlIs("");
                                ((MainActivityNewUi) obj).dismissMyDialog();
                            }
                        }
                    } else {
                        // A non-group post downloads just this one item, following the same
                        // video/photo split.
                        Item item = modelInstaWithLogin.getItems().get(0);
                        if (item.getMediaType() == 2) {
                            ((MainActivityNewUi) obj).setMyVideoUrlIs(item.getVideoVersions().get(0).geturl());
                            FileDownloader.download((MainActivityNewUi) obj, ((MainActivityNewUi) obj).getMyVideoUrlIs(), username + com.bumptech.glide.AppUtils.videoFileName(((MainActivityNewUi) obj).getMyVideoUrlIs()), ".mp4");
                            ((MainActivityNewUi) obj).setMyVideoUrlIs("");
                        } else {
                            ((MainActivityNewUi) obj).setMyPhotoUrlIs(item.getImageVersions2().getCandidates().get(0).geturl());
                            FileDownloader.download((MainActivityNewUi) obj, ((MainActivityNewUi) obj).getMyPhotoUrlIs(), username + com.bumptech.glide.AppUtils.videoFileName(((MainActivityNewUi) obj).getMyPhotoUrlIs()), ".png");
                            ((MainActivityNewUi) obj).dismissMyDialog();
                            ((MainActivityNewUi) obj).setMyPhotoUrlIs("");
                        }
                    }
                    ((MainActivityNewUi) obj).dismissMyDialog();
                    // dismissMyDialog runs again here even on paths that already called it, so it
                    // is reached on every successful route.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = "myresponseis111 try exp " + e.getMessage();
                    System.out.println(message);
                    // Any parse failure, including null fields, closes the dialog and posts the
                    // error dialog with code 25. The network-error path in onError uses 24 for the
                    // same target.
                    MainActivityNewUi mainActivityNewUi = (MainActivityNewUi) obj;
                    mainActivityNewUi.dismissMyDialog();
                    mainActivityNewUi.runOnUiThread(new MediaErrorDialogTask(mainActivityNewUi, 25));
                    return;
                }
            case 1:
                System.out.println("videoapptest0 yyyy " + response);
                try {
                    // A missing or non-numeric "code" throws. The exception is only logged and
                    // saveStatusCode is not called.
                    com.bumptech.glide.AppUtils.statusCode = Integer.parseInt(new JSONObject(response.toString()).getString("code"));
                    // The parsed code is written to the static field first and then persisted
                    // using the target as the Context.
                    com.bumptech.glide.AppUtils.saveStatusCode((Context) obj);
                    return;
                } catch (Exception e) {
                    System.out.println("videoapptest0 err " + e.getMessage());
                    e.printStackTrace();
                    return;
                }
            case 2:
                System.out.println("youtube4kdownloader wojfdjhfdjhtik yyyy " + response);
                try {
                    // prepareDownload runs before parsing. If parsing then fails, the fallback
                    // calls it a second time before its own download.
                    DownloadVideosMain.prepareDownload();
                    // The last entry of the data.av array is downloaded. An empty array makes
                    // getJSONObject(-1) throw, which sends control to the scraping fallback.
                    JSONArray jsonArray = new JSONObject(response.toString()).getJSONObject("data").getJSONArray("av");
                    FileDownloader.download((Activity) ((DownloadTask) obj).activity, jsonArray.getJSONObject(jsonArray.length() - 1).getString("url"), "Tiktok_" + System.currentTimeMillis(), ".mp4");
                    return;
                } catch (Exception e) {
                    // Fall back to scraping the video link from the download site's page.
                    try {
                        // Cookies are kept in SharedPreferences through
                        // DownloadVideosMain.activity, so they carry over between calls of this
                        // fallback.
                        PersistentCookieJar persistentCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(DownloadVideosMain.activity));
                        LogInterceptor logInterceptor = new LogInterceptor(0);
                        logInterceptor.level = 4;
                        okhttp3.OkHttpClientBuilderWrapper clientBuilder = new okhttp3.OkHttpClientBuilderWrapper();
                        clientBuilder.cookieJar = persistentCookieJar;
                        clientBuilder.addInterceptor(logInterceptor);
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        // Connecting and reading may each take up to 10 seconds and writing up to
                        // 30 before the call fails into the outer catch.
                        clientBuilder.connectTimeout(10L, timeUnit);
                        clientBuilder.readTimeout(10L, timeUnit);
                        clientBuilder.writeTimeout(30L, timeUnit);
                        okhttp3.OkHttpClientWrapper client = new okhttp3.OkHttpClientWrapper(clientBuilder);
                        okhttp3.MultipartBodyBuilderWrapper formBuilder = new okhttp3.MultipartBodyBuilderWrapper(0);
                        formBuilder.setType(okhttp3.MultipartBodyWrapper.FORM);
                        // The request id of the DownloadTask target is sent as the id form field.
                        // The other fields are fixed values.
                        formBuilder.addFormDataPart("id", "" + ((DownloadTask) obj).requestId);
                        formBuilder.addFormDataPart("locale", "en");
                        formBuilder.addFormDataPart("gc", "0");
                        formBuilder.addFormDataPart("tt", "0");
                        formBuilder.addFormDataPart("ts", "0");
                        okhttp3.MultipartBodyWrapper formBody = formBuilder.build();
                        okhttp3.RequestBuilderWrapper requestBuilder = new okhttp3.RequestBuilderWrapper();
                        requestBuilder.url(com.fenbenix.mehndidesigns.utils.ServerAddress.of("https://tiktokdownload.online/abc?url=dl"));
                        requestBuilder.method("POST", formBody);
                        requestBuilder.header("content-type", "application/x-www-form-urlencoded; charset=UTF-8");
                        requestBuilder.header("hx-current-url", "https://tiktokdownload.online/");
                        requestBuilder.header("hx-request", "true");
                        requestBuilder.header("hx-target", "target");
                        requestBuilder.header("hx-trigger", "_gcaptcha_pt");
                        requestBuilder.header("origin", "https://tiktokdownload.online");
                        requestBuilder.header("referer", "https://tiktokdownload.online/");
                        requestBuilder.header("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36");
                        okhttp3.Request request = requestBuilder.build();
                        // The call runs synchronously on the calling thread through the Firebase
                        // performance wrapper. The body is read once into a string for parsing.
                        String html = FirebasePerfOkHttpClient.execute(new okhttp3.internal.connection.RealCallWrapper(client, request, false)).body.string();
                        System.out.println("myresponseis111 temp res: " + html);
                        // Every anchor element in the returned page is checked as a download
                        // candidate.
                        Iterator it = HtmlParser.parseDocument(html).elements("a").iterator();
                        ArrayList arrayList = new ArrayList();
                        while (it.hasNext()) {
                            AttributeSource element = (HtmlElement) it.next();
                            // An href is kept only if it is not a store link or the excluded CDN
                            // path, contains the required CDN marker and is longer than 150
                            // characters. Short or foreign links are dropped.
                            if (!element.attr("href").contains("https://play.google.com") && !element.attr("href").contains("https://ssscdn.io/tiktokdownload/a/") && element.attr("href").contains("tiktokcdn") && element.attr("href").length() > 150) {
                                arrayList.add(element.attr("href"));
                                System.out.println("myresponseis111 testing tiktok: " + element.attr("href"));
                            }
                        }
                        DownloadVideosMain.prepareDownload();
                        Thread.sleep(500L);
                        // The first kept link is downloaded after a half-second pause. If no link
                        // passed the filter, get(0) throws and the inner catch shows the error.
                        FileDownloader.download((Activity) ((DownloadTask) obj).activity, (String) arrayList.get(0), "Tiktok_" + System.currentTimeMillis(), ".mp4");
                        return;
                    } catch (Exception e2) {
                        System.out.println("myresponseis111 exp2 " + e2.getMessage());
                        DownloadVideosMain.showError();
                        return;
                    }
                }
            case 3:
                System.out.println("reccccc VVKK1 " + response);
                // The target here is a String, passed on with the response and a true flag.
                // Parsing and downloading happen in DownloadVideosMain.
                DownloadVideosMain.parseCalldlApisDataData(response, (String) obj, true);
                return;
            case 4:
                System.out.println("wojfdjhfdjh " + response);
                try {
                    DownloadVideosMain.prepareDownload();
                    ((JoshVideo) obj).mp4Url = response.getJSONObject("data").getString("mp4_url");
                    // The download URL swaps the suffix for a plain extension: abc_r4_wmj_480.mp4
                    // becomes abc.mp4. A URL without that suffix is used unchanged.
                    FileDownloader.download(DownloadVideosMain.activity, ((JoshVideo) obj).mp4Url.replace("_r4_wmj_480.mp4", ".mp4"), "joshvideo_" + System.currentTimeMillis(), ".mp4");
                    ((JoshVideo) obj).mp4Url = "";
                    return;
                } catch (Exception e) {
                    System.out.println("myresponseis111 exp1 " + e.getMessage());
                    DownloadVideosMain.prepareDownload();
                    e.printStackTrace();
                    // On failure the download state is reset and MessageTask 14 is posted to the
                    // shared activity's UI thread. showError is not called on this path.
                    DownloadVideosMain.activity.runOnUiThread(new MessageTask(14));
                    return;
                }
            case 5:
                System.out.println("wojfdjhfdjh " + response);
                try {
                    // The first entry of the datas array supplies the link. It goes through the
                    // static DownloadVideosMain.videoUrl, and the target is not used.
                    DownloadVideosMain.videoUrl = response.getJSONArray("datas").getJSONObject(0).getString("mp4Url");
                    System.out.println("myresponseis111 list_of_qualities" + DownloadVideosMain.videoUrl);
                    FileDownloader.download(DownloadVideosMain.activity, DownloadVideosMain.videoUrl, "snackvideo_" + System.currentTimeMillis(), ".mp4");
                    // Unlike case 4, the URL is cleared and prepareDownload runs only after the
                    // download call has returned.
                    DownloadVideosMain.videoUrl = "";
                    DownloadVideosMain.prepareDownload();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.showError();
                    return;
                }
            default:
                downloadFromJson(response);
                return;
        }
    }

    /**
     * Kind 0 measures from the left edge and other kinds from the top. The result is the edge
     * minus the view's left (top) decoration inset minus the margin: a top of 100, an inset of 8
     * and a margin of 4 give 88. The view's layout params must be RecyclerView.LayoutParams.
     */
    public int getChildStart(View view) {
        // In the vertical branch these variables hold the top, the top decoration height and the
        // top margin, despite their left names.
        int left;
        int leftDecorationWidth;
        int leftMargin;
        if (this.kind == 0) {
            androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
            left = view.getLeft();
            leftDecorationWidth = RecyclerView.LayoutManager.getLeftDecorationWidth(view);
            leftMargin = params.leftMargin;
        } else {
            androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
            left = view.getTop();
            leftDecorationWidth = RecyclerView.LayoutManager.getTopDecorationHeight(view);
            leftMargin = params.topMargin;
        }
        return (left - leftDecorationWidth) - leftMargin;
    }

    /**
     * This mirrors getChildStart on the far edge, adding the decoration inset and the margin: a
     * right edge of 200, an inset of 8 and a margin of 4 give 212.
     */
    public int getChildEnd(View view) {
        int right;
        int rightMargin;
        if (this.kind == 0) {
            androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
            // Example for a vertical list: a bottom of 300, a bottom decoration of 10 and a bottom
            // margin of 2 give 312.
            right = view.getRight() + RecyclerView.LayoutManager.getRightDecorationWidth(view);
            rightMargin = params.rightMargin;
        } else {
            androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
            right = view.getBottom() + RecyclerView.LayoutManager.getBottomDecorationHeight(view);
            rightMargin = params.bottomMargin;
        }
        return right + rightMargin;
    }

    /**
     * Each kind mirrors its onResponse case. The target is used only by kind 0 and by the
     * fallthrough case, which expects an ExecutorHolder.
     */
    @Override
    public void onError(ANError error) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                String message = "myresponseis111 exp " + error.getMessage();
                System.out.println(message);
                MainActivityNewUi mainActivityNewUi = (MainActivityNewUi) obj;
                mainActivityNewUi.dismissMyDialog();
                // Code 24 marks a network failure, as opposed to 25 for a response that could not
                // be parsed.
                mainActivityNewUi.runOnUiThread(new MediaErrorDialogTask(mainActivityNewUi, 24));
                return;
            case 1:
                // Only logging happens here. AppUtils.statusCode keeps whatever value it had
                // before.
                error.printStackTrace();
                System.out.println("myresponseis111 exp " + error.getMessage());
                return;
            case 2:
                System.out.println("myresponseis111 exp2 " + error.getMessage());
                DownloadVideosMain.showError();
                return;
            case 3:
                // This kind logs getErrorBody() from the error rather than its message.
                System.out.println("reccccc VVKK1 error " + error.getErrorBody());
                DownloadVideosMain.showError();
                return;
            case 4:
                error.printStackTrace();
                DownloadVideosMain.showError();
                return;
            case 5:
                error.printStackTrace();
                DownloadVideosMain.showError();
                return;
            default:
                // A Looper is prepared before any dialog work, with the same guard as in
                // downloadFromJson, so a thread without one is set up first.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                Dialog dialog = DownloadVideosMain.dialog;
                // Error 5 is posted only when an open, uncancelled dialog was just dismissed. In
                // every other case the error produces no visible response.
                if (dialog != null && dialog.isShowing() && !DownloadVideosMain.cancelled && !((Activity) ((ExecutorHolder) obj).activity).isFinishing()) {
                    DownloadVideosMain.dialog.dismiss();
                    ((Activity) ((ExecutorHolder) obj).activity).runOnUiThread(new TwitterErrorRunnable(this, 5));
                    return;
                }
                return;
        }
    }
}
