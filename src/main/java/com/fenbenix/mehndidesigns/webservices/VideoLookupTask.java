/*
 * AsyncTask with three modes, chosen by the constructor, each with its own owner object and its
 * own use of the shared result field. Mode 0 (DownloadLauncher owner) takes a video id and fetches
 * player metadata and an HLS master playlist in the background. On the UI thread it then shows a
 * quality dialog built from the progressive variants. Mode 1 (no owner) passes its argument
 * through to a PageLoader created in onPreExecute. Mode 2 (WindowDataPage owner) fetches a page,
 * pulls video_url out of its window.data script and starts DownloadTask with it.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.os.AsyncTask;
import android.util.Log;

import androidx.biometric.QualityDialogOkListener;
import androidx.work.StaticHelpers;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.DialogActionListener;
import com.fenbenix.mehndidesigns.models.dlapismodels.VideoModel;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import comparators.ModelComparator;
import app.dispatch.AlertDialogBuilder;
import downloads.FileDownloader;
import entries.VideoEntry;
import fetchers.PageFetcher;
import interceptors.RetryInterceptor;
import listeners.QualityChoiceListener;
import loaders.PageLoader;
import okhttp3.OkHttpClientWrapper;
import okhttp3.ResponseWrapper;
import okhttp3.OkHttpClientBuilderWrapper;
import okhttp3.RequestBuilderWrapper;
import okhttp3.internal.connection.RealCallWrapper;
import results.PageResponse;
import app.base.MessageTask;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoLookupTask extends AsyncTask<String, Void, Object> {

    public int mode;
    /**
     * owner is a DownloadLauncher in mode 0, a PageLoader from onPreExecute in mode 1 and a
     * WindowDataPage in mode 2. result is the variant list in mode 0, a String in mode 1 and in
     * downloadVideo, and the PageResponse in mode 2. Every cast of either field therefore depends
     * on the mode.
     */
    public Object owner, result;

    public static final int TASK_QUALITY = 0;

    /**
     * Mode 0 needs result to start as an empty list, because fetch appends each playlist variant
     * to it.
     */
    public VideoLookupTask(DownloadLauncher downloadLauncher) {
        this.owner = downloadLauncher;
        result = new ArrayList<VideoModel>();
        mode = TASK_QUALITY;
    }

    public VideoLookupTask(WindowDataPage token) {
        this.owner = token;
        mode = 2;
    }

    public VideoLookupTask() {
        mode = 1;
        result = "";
    }

    /**
     * The int is not used; this behaves exactly like the one-argument constructor.
     */
    public VideoLookupTask(DownloadLauncher downloadLauncher, int ignored) {
        this(downloadLauncher);
    }

    public final void showQualityDialog(final ArrayList<VideoEntry> arrayList) {

        // Labels are copied in list order, so dialog item i corresponds to entry i of arrayList
        // handed to QualityChoiceListener.
        CharSequence [] qualites = new CharSequence[arrayList.size()];
        for (int i =0;i<arrayList.size(); i++){
            qualites[i] = arrayList.get(i).label;
        }

        // On a finishing activity no dialog is shown, so no choice is ever delivered.
        if (!DownloadVideosMain.activity.isFinishing()) {
            new AlertDialogBuilder(DownloadVideosMain.activity).setTitle("Quality!").setItems(qualites, new QualityChoiceListener(this, arrayList, 1)).setPositiveButton("OK", new DialogActionListener(26)).setCancelable(false).show();
        }

    }

    public final void downloadVideo(final VideoEntry videoEntry) {
        try {
           // State is reset before the save, and the same reset is repeated on each failure path.
           DownloadVideosMain.resetState();
            result = videoEntry.url;
            // A null or empty URL skips the save and posts MessageTask 25 instead. A failed save
            // posts 24, and any other failure posts 26, each run on the UI thread.
            if (result != null && !((String) result).equals("")) {
                try {
                    FileDownloader.saveVideo(DownloadVideosMain.activity, (String) result, "Allvideo_" + System.currentTimeMillis(), ".mp4");
                    result = "";
                } catch (Exception e) {
                    System.out.println("myresponseis111 exp1 " + e.getMessage());
                    DownloadVideosMain.resetState();
                    e.printStackTrace();
                    DownloadVideosMain.activity.runOnUiThread(new MessageTask(24));
                }
            } else {
                DownloadVideosMain.activity.runOnUiThread(new MessageTask(25));
            }
        } catch (Exception e2) {
            System.out.println("myresponseis111 exp " + e2.getMessage());
            DownloadVideosMain.resetState();
            DownloadVideosMain.activity.runOnUiThread(new MessageTask(26));
        }
    }

    @Override
    public final void onPreExecute() {
        // Only mode 1 does setup here: it creates the PageLoader on the UI thread before
        // doInBackground runs and keeps it in owner for onPostExecute.
        switch (mode) {
            case 1:
                super.onPreExecute();
                PageLoader pageLoader = new PageLoader(DownloadVideosMain.activity);
                owner = pageLoader;
                pageLoader.callback = new LoaderCallback(this, 0);
                return;
            default:
                super.onPreExecute();
        }
    }

    @Override
    public final Object doInBackground(String... params) {
        switch (mode) {
            case 0:
                // params[0] is the video id; the returned list, or null on failure, goes to
                // onPostExecute.
                return fetch(params[0]);
            case 1:
                // No background work: the argument is handed unchanged to onPostExecute, which
                // loads it through the PageLoader.
                return params[0];
            default:
                try {
                    // On failure result keeps its earlier value, which for a WindowDataPage task
                    // is null, and that null reaches onPostExecute.
                    result = PageFetcher.connect(com.fenbenix.mehndidesigns.utils.ServerAddress.of(params[0])).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("ContentValues", "doInBackground: Error");
                }
                return result;
        }
    }

    @Override
    public final void onPostExecute(Object output) {
        switch (mode) {
            case 0: {
                // output is null when fetch fails before the playlist is read. set.addAll then
                // throws inside the try, and the catch dismisses the progress dialog unless
                // keepDialog is set.
                ArrayList list = (ArrayList) output;
                super.onPostExecute(list);
                try {
                    // The TreeSet keeps one entry for each group that ModelComparator treats as
                    // equal and orders them by it, so the dialog lists variants in comparator
                    // order with duplicates dropped.
                    TreeSet set = new TreeSet<>(new ModelComparator(this, 2));
                    set.addAll(list);
                    ArrayList uniqueList = new ArrayList<>(set);
                    result = uniqueList;
                    if (uniqueList.size() > 0) {
                        TreeSet sortedSet = new TreeSet<>(new ModelComparator(this, 2));
                        sortedSet.addAll(uniqueList);
                        ArrayList models = new ArrayList<>(sortedSet);
                        CharSequence[] qualities = new CharSequence[models.size()];
                        System.out.println("fjsdjkhfsdjfsd =" + models.size());
                        for (int i = 0; i < models.size(); i++) {
                            System.out.println("mybsdfghsdgfhjsd =" + ((VideoModel) models.get(i)).getQuality());
                            qualities[i] = ((VideoModel) models.get(i)).getQuality();
                        }
                        new AlertDialogBuilder(((DownloadLauncher) owner).context).setTitle("Quality!").setItems(qualities, new QualitySelectListener(this, models)).setPositiveButton("OK", new QualityDialogOkListener(this, 2)).setCancelable(false).show();
                        // keepDialog keeps the progress dialog open.
                        if (!DownloadVideosMain.keepDialog) {
                            DownloadVideosMain.progressDialog.dismiss();
                        }
                    } else {
                        // A playlist without progressive variants: the error closes the progress dialog.
                        DownloadVideosMain.showError();
                    }
                } catch (Exception e) {
                    StaticHelpers.printWithMessage(e, new StringBuilder("sdfsfsfsdfsdfs ="), System.out);
                    if (!DownloadVideosMain.keepDialog) {
                        DownloadVideosMain.progressDialog.dismiss();
                    }
                }
                return;
            }
            case 1: {
                String message = (String) output;
                System.out.println("myresponseis111 exp13344 " + message);
                // Normally set by onPreExecute; the fallback builds a loader whose callback gets
                // code 1 instead of 0.
                PageLoader pageLoader = (PageLoader) owner;
                if (pageLoader != null) {
                    pageLoader.load(message);
                } else {
                    PageLoader newLoader = new PageLoader(DownloadVideosMain.activity);
                    owner = newLoader;
                    newLoader.callback = new LoaderCallback(this, 1);
                    newLoader.load(message);
                }
                return;
            }
            default: {
                PageResponse responseHandler = (PageResponse) output;
                try {
                    String json = "";
                    // Each match of the owner's pattern overwrites json, so the last match wins.
                    // The "window.data = " prefix is removed and every semicolon is dropped:
                    // window.data = {"video_url":"a_4.mp4"}; becomes {"video_url":"a_4.mp4"}. With
                    // no match json stays empty, the JSONObject constructor throws, and the outer
                    // catch runs; a null output fails the same way at getBody.
                    for (Matcher m = ((WindowDataPage) owner).pattern.matcher(responseHandler.getBody()); m.find(); json = m.group().replaceFirst("window.data = ", "").replace(";", "")) ;
                    JSONObject object = new JSONObject(json);
                    ((WindowDataPage) owner).videoUrl = object.getString("video_url").replace("_4", "");
                    Log.e("onPostExecutenew14251: ", ((WindowDataPage) owner).videoUrl);
                    if (!((WindowDataPage) owner).videoUrl.equals("")) {
                        try {
                            DownloadVideosMain.progressDialog.setMessage(((WindowDataPage) owner).context.getResources().getString(R.string.downloading_des));
                            // The progress dialog stays open with the downloading message, and
                            // videoUrl is cleared once the task is started.
                            new DownloadTask(((WindowDataPage) owner)).execute(((WindowDataPage) owner).videoUrl);
                            ((WindowDataPage) owner).videoUrl = "";
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!DownloadVideosMain.keepDialog) {
                                DownloadVideosMain.progressDialog.dismiss();
                            }
                        }
                    } else {
                        if (!DownloadVideosMain.keepDialog) {
                            DownloadVideosMain.progressDialog.dismiss();
                        }
                        Log.e("onPostExecuteEonWrong", "Wrong url");
                    }
                } catch (Exception e) {
                    if (!DownloadVideosMain.keepDialog) {
                        DownloadVideosMain.progressDialog.dismiss();
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the background thread and works only for a task built with a DownloadLauncher, whose
     * context backs the cookie store. It returns the shared result list when the playlist is read
     * to the end, and the list filled so far when reading the playlist throws. It returns null for
     * a non-200 metadata response or any earlier exception.
     */
    private ArrayList<VideoModel> fetch(Object videoId) {
        ArrayList<VideoModel> ph = null;

        try {
            PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor((((DownloadLauncher) owner).context)));
            RetryInterceptor retryInterceptor = new RetryInterceptor(0);
            retryInterceptor.maxRetries = 4;
            OkHttpClientBuilderWrapper builder = new OkHttpClientBuilderWrapper();
            builder.cookieJar = jar;
            builder.addInterceptor(retryInterceptor);
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            builder.readTimeout(10L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            OkHttpClientWrapper okHttpClient = new OkHttpClientWrapper(builder);

            RequestBuilderWrapper request = new RequestBuilderWrapper();
            request.url(com.fenbenix.mehndidesigns.utils.ServerAddress.of("https://www.dailymotion.com/player/metadata/video/" + videoId + "?embedder=https%3A%2F%2Fwww.dailymotion.com%2Fvideo%2F" + videoId + "&referer=&dmTs=453325&section_type=player&component_style=_&is_native_app=0&dmV1st=YOUR_VISITOR_ID&app=com.dailymotion.neon&client_type=website"));
            request.header("user-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.71 Safari/537.36");
            ResponseWrapper response = FirebasePerfOkHttpClient.execute(new RealCallWrapper(okHttpClient, request.build(), false));
            // Any other status closes the body and leads to the null return at the end.
            if (response.code == 200) {
                JSONObject object = new JSONObject(response.body.string());
                // Only the first entry of qualities.auto is used; its url is the master playlist
                // read below.
                JSONArray array = object.getJSONObject("qualities").getJSONArray("auto");
                JSONObject object2 = array.getJSONObject(0);
                String url = object2.getString("url");
                System.out.println("myfinalurlis 1=" + url);
                HttpURLConnection connection = null;
                try {
                    URL urlObject = new URL(url);
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObject.openConnection());
                    connection.setConnectTimeout(60000);
                    BufferedReader inputStr = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                    String line = null;
                    // Only whether this is null matters: it becomes non-null at the #EXTM3U
                    // header, and stream lines seen before that header are ignored.
                    HashMap videoQualityMap = null;
                    Pattern resolutionPattern = Pattern.compile("\\d+");
                    // Reads the HLS playlist and collects the progressive stream variants
                    while ((line = inputStr.readLine()) != null) {
                        if (!line.equals("#EXTM3U")) {
                            if (!line.contains("#EXT-X-STREAM-INF")) {
                                continue;
                            }
                            Matcher matcher = resolutionPattern.matcher(line);
                            matcher.find();
                            if (videoQualityMap != null) {
                                VideoModel videoModel = new VideoModel();

                                Log.e("TAG", "doInBackground: " + line);
                                if (line.contains("PROGRESSIVE-URI")) {
                                    // The line is split on commas with no quote handling. Field 3
                                    // gives the quality: Q="720" splits on = to "720" and loses
                                    // its quotes as 720. Field 5 gives the URL after its first =,
                                    // with the leading quote cut by substring(1). A line with
                                    // fewer than six fields throws into the catch below.
                                    String[] test = line.split(",");

                                    String[] res = test[3].split("=");
                                    String[] url_type = test[5].split("=");

                                   videoModel.setQuality(res[1].replace("\"",""));
                                    String urlFinal = url_type[1].substring(1);
                                    videoModel.setUrl(urlFinal);

                                    ((ArrayList<VideoModel>) result).add(videoModel);
                                }
                            }
                        } else {
                            videoQualityMap = new HashMap();
                        }
                    }
                    inputStr.close();
                    return (ArrayList<VideoModel>) result;
                } catch (Exception e) {
                    // The variants already appended are kept and returned after the finally block
                    // runs.
                    ph = (ArrayList<VideoModel>) result;
                    Log.e("MyTag", e.toString());

                } finally {
                    // Also closes the playlist stream when parsing fails.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            } else {
                response.body.body.close();
            }

        } catch (Exception e) {
            System.out.println("error is " + e.getMessage());
            e.printStackTrace();
        }

        return ph;
    }
}
