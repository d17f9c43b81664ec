package com.fenbenix.mehndidesigns.webservices;

import android.content.Context;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.DialogClickListener;
import com.fenbenix.mehndidesigns.models.dlapismodels.VideoModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dispatch.AlertDialogBuilder;
import requests.HtmlRequest;

/**
 * Second way to save a Facebook video, used when the download sites fail (error 12 of
 * ErrorToastRunnable): reads the video page itself, lists the HD and SD addresses it holds and
 * lets the user pick one (DialogClickListener 5 saves it).
 */
public class FbVideoDownloader {
    private static final Pattern SOURCE = Pattern.compile("\"([a-z_]*(hd|sd)[a-z_]*)\"\\s*:\\s*\"(https?:[^\"]+)\"");
    private static Context context;
    private static String pageUrl;
    private static boolean started;

    /** Keeps the link this fallback is for (null when the link is not Facebook's). */
    public static void prepare(Context owner, String url) {
        context = owner;
        pageUrl = url;
        started = false;
    }

    public static Context getContext() {
        return context;
    }

    /** Whether a Facebook link waits for this fallback. */
    public static boolean isPending() {
        return pageUrl != null && !started;
    }

    public static void startDownload() {
        started = true;
        String url = pageUrl;
        new Thread(() -> {
            try {
                VideoListHolder holder = new VideoListHolder(findVideos(new HtmlRequest(com.fenbenix.mehndidesigns.utils.ServerAddress.of(url)).fetchBody()));
                if (holder.videoList.isEmpty()) {
                    DownloadVideosMain.showError();
                    return;
                }
                CharSequence[] labels = new CharSequence[holder.videoList.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = holder.videoList.get(i).getQuality();
                }
                DownloadVideosMain.dismissDialog();
                DownloadVideosMain.activity.runOnUiThread(() -> new AlertDialogBuilder(DownloadVideosMain.activity).setTitle(DownloadVideosMain.activity.getString(R.string.select_quality)).setItems(labels, new DialogClickListener(holder, 5)).show());
            } catch (Exception e) {
                e.printStackTrace();
                DownloadVideosMain.showError();
            }
        }).start();
    }

    /** The HD and SD video addresses a Facebook page's data holds, each once. */
    public static ArrayList<VideoModel> findVideos(String page) throws Exception {
        ArrayList<VideoModel> videos = new ArrayList<>();
        ArrayList<String> seen = new ArrayList<>();
        Matcher m = SOURCE.matcher(page);
        while (m.find()) {
            String url = new JSONObject("{\"u\":\"" + m.group(3) + "\"}").getString("u");
            if (!seen.contains(url)) {
                seen.add(url);
                VideoModel video = new VideoModel();
                video.setQuality(m.group(2).toUpperCase());
                video.setUrl(url);
                videos.add(video);
            }
        }
        return videos;
    }
}
