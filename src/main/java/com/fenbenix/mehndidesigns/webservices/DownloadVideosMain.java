package com.fenbenix.mehndidesigns.webservices;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.models.dlapismodels.VideoModel;
import com.fenbenix.mehndidesigns.utils.ServerAddress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yausername.youtubedl_android.YoutubeDL;
import com.yausername.youtubedl_android.mapper.VideoFormat;
import com.yausername.youtubedl_android.mapper.VideoInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.base.MessageTask;
import app.dispatch.AlertDialogBuilder;
import app.listeners.MediaResponseHandler;
import app.work.model.ExecutorHolder;
import downloads.FileDownloader;
import network.ApiCall;
import network.ApiRequest;
import zaltaro.DownloadClickListener;
import zaltaro.DownloadSession;

/**
 * Starts the download of a shared link of one of the supported sites (start) and holds what its
 * jobs share: the activity, the progress dialog, and their flags. The jobs close the dialog when
 * they hand a file to the downloader, or show the download error.
 */
public final class DownloadVideosMain {
    public static Activity activity;
    /** The same activity, under the name other jobs read. */
    public static Context context;
    public static ProgressDialog progressDialog;
    /** The dialog the jobs close: the progress dialog of the current link. */
    public static Dialog dialog;
    /** Set when the user cancelled the progress dialog. */
    public static boolean cancelled;
    /** Read by the jobs (VideoLookupTask) before they close the progress dialog: set, it stays open. */
    public static boolean keepDialog;
    /** Read by the dialog buttons (DialogActionListener) before they close the dialog: set, it stays open. */
    public static boolean keepDialogOpen;
    public static boolean mediaFound;
    public static String videoUrl = "";
    public static String trillerUrl = "";
    public static VideoInfo videoInfo;
    /** The floating download window, when the link came from it. */
    public static WindowManager windowManager;
    public static View overlayView;
    /** Addresses of the Josh, SnackVideo and Twitter/X video APIs; the shared link is appended. */
    public static String joshApiUrl = "https://joshapi.example/api/video?url=";
    public static String snackVideoApiUrl = "https://snackvideoapi.example/api/video?url=";
    public static String twitterApiUrl = "https://twitterapi.example/api/video?url=";

    private DownloadVideosMain() {
    }

    /** Shows the progress dialog and starts the job of the link's site. */
    public static void start(Activity owner, String url) {
        activity = owner;
        context = owner;
        cancelled = false;
        mediaFound = false;
        progressDialog = new ProgressDialog(owner);
        progressDialog.setMessage(owner.getString(R.string.fetching_video));
        progressDialog.setOnCancelListener(d -> cancelled = true);
        progressDialog.show();
        dialog = progressDialog;
        String link = url.toLowerCase(Locale.ROOT);
        boolean facebook = link.contains("facebook.com") || link.contains("fb.watch");
        FbVideoDownloader.prepare(owner, facebook ? url : null);
        if (link.contains("dailymotion.com") || link.contains("dai.ly")) {
            new DownloadLauncher(owner, url, 0).startDownload();
        } else if (link.contains("aparat.com") || link.contains("imdb.com") || link.contains("linkedin.com")) {
            new DownloadLauncher(owner, url, 2).startDownload();
        } else if (link.contains("mxtakatak")) {
            startTask(url, 1);
        } else if (link.contains("pinterest.") || link.contains("pin.it")) {
            startTask(url, 2);
        } else if (link.contains("tiktok.com")) {
            startTask(url, 3);
        } else if (link.contains("fb.watch")) {
            startTask(url, 4);
        } else if (facebook) {
            startTask(url, 5);
        } else if (link.contains("likee")) {
            new Thread(new androidx.activity.PostedTask(new String[]{url}, 20)).start();
        } else if (link.contains("triller")) {
            startTask(url, 6);
        } else if (link.contains("youtube.com") || link.contains("youtu.be")) {
            YoutubeDL.getInstance().init(owner);
            startTask(url, 0);
        } else if (link.contains("myjosh")) {
            new ApiCall(new ApiRequest(ServerAddress.of(joshApiUrl + Uri.encode(url)))).enqueue(new MediaResponseHandler(new JoshVideo(), 4));
        } else if (link.contains("snackvideo")) {
            new ApiCall(new ApiRequest(ServerAddress.of(snackVideoApiUrl + Uri.encode(url)))).enqueue(new MediaResponseHandler(null, 5));
        } else if (link.contains("twitter.com") || link.contains("//x.com/")) {
            new ApiCall(new ApiRequest(ServerAddress.of(twitterApiUrl + Uri.encode(url)))).enqueue(new MediaResponseHandler(new ExecutorHolder(owner, ""), 6));
        } else {
            new DownloadLauncher(owner, url, 1).startDownload();
        }
    }

    /** Each link worker runs on a new thread of its own (it prepares a Looper there). */
    private static void startTask(String url, int mode) {
        new Thread(new DownloadTask(url, mode)).start();
    }

    /** Closes the progress dialog, unless it is kept open. */
    public static void dismissDialog() {
        ProgressDialog shown = progressDialog;
        if (keepDialog || shown == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (shown.isShowing()) {
                shown.dismiss();
            }
        });
    }

    public static void prepareDownload() {
        dismissDialog();
    }

    public static void resetState() {
        dismissDialog();
    }

    public static void onRequestSucceeded() {
        dismissDialog();
    }

    /** A quality dialog's OK button. */
    public static void handleDialogResult() {
        dismissDialog();
    }

    /** The download failed: a Facebook link gets its second way, any other the error message. */
    public static void showError() {
        if (FbVideoDownloader.isPending()) {
            activity.runOnUiThread(new ErrorToastRunnable(12));
            return;
        }
        dismissDialog();
        activity.runOnUiThread(new MessageTask(27));
    }

    public static void handleDownloadFailure() {
        showError();
    }

    public static void onRequestFailed() {
        showError();
    }

    /** Lists the formats youtube-dl found (videoInfo); the chosen one is downloaded in the background. */
    public static void showDownloadSelectionDialog(String url) {
        VideoInfo info = videoInfo;
        ArrayList<VideoFormat> formats = info.getFormats();
        CharSequence[] labels = new CharSequence[formats.size()];
        for (int i = 0; i < labels.length; i++) {
            VideoFormat format = formats.get(i);
            String note = format.getFormatNote() == null ? format.getFormatId() : format.getFormatNote();
            labels[i] = note + " (" + format.getExt() + ("none".equals(format.getVcodec()) ? ", audio" : "") + ")";
        }
        DownloadSession session = new DownloadSession(activity, url, info.getTitle(), String.valueOf(System.currentTimeMillis()));
        dismissDialog();
        new AlertDialogBuilder(activity).setTitle(activity.getString(R.string.select_quality)).setItems(labels, (d, which) ->
                new DownloadClickListener(session, 0, formats.get(which), "_" + formats.get(which).getFormatId()).onClick(null)).show();
    }

    /**
     * A download API's answer: {"title": ..., "medias": [{"quality": ..., "url": ...}]}. With
     * showDialog the qualities are offered, otherwise the first is saved.
     */
    public static void parseCalldlApisDataData(JSONObject response, String url, boolean showDialog) {
        ArrayList<VideoModel> videos = new ArrayList<>();
        try {
            videos = new Gson().fromJson(response.getJSONArray("medias").toString(), new TypeToken<ArrayList<VideoModel>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (videos.isEmpty()) {
            showError();
            return;
        }
        dismissDialog();
        if (!showDialog) {
            FileDownloader.download(activity, videos.get(0).getUrl(), "Video_" + System.currentTimeMillis(), ".mp4");
            return;
        }
        ArrayList<VideoModel> choices = videos;
        CharSequence[] labels = new CharSequence[choices.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = choices.get(i).getQuality();
        }
        new AlertDialogBuilder(activity).setTitle(activity.getString(R.string.select_quality)).setItems(labels, (d, which) ->
                FileDownloader.download(activity, choices.get(which).getUrl(), "Video_" + System.currentTimeMillis(), ".mp4")).show();
    }

    /** A download API's answer kept as text (see parseCalldlApisDataData), offered in a dialog. */
    public static void parseCalldlApisLocalDataData(Activity owner, String json) {
        activity = owner;
        context = owner;
        try {
            parseCalldlApisDataData(new JSONObject(json), null, true);
        } catch (JSONException e) {
            e.printStackTrace();
            showError();
        }
    }
}
