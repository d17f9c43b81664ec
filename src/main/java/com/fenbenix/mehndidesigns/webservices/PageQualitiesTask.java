/*
 * Runs in two steps that share pageUrl: doInBackground, on a worker thread, fetches the page,
 * turns JSON-escaped slashes and ampersands back into plain text and collects its distinct .mp4
 * links. onPostExecute, on the UI thread, then labels each link and passes the same list and a
 * site index to DownloadChoiceListener.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.os.AsyncTask;

import com.fenbenix.mehndidesigns.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dispatch.AlertDialogBuilder;
import requests.HtmlRequest;

/**
 * Mode 17: reads the page of an Aparat, IMDB or LinkedIn video and offers the .mp4 qualities it
 * names in a dialog (DownloadChoiceListener saves the chosen one). A page that can't be read
 * shows error 1, a page without a video error 2 (ErrorToastRunnable).
 */
public class PageQualitiesTask extends AsyncTask<String, Void, ArrayList<String>> {
    /**
     * Takes the first 3 or 4 digit number followed by "p" in a link, so ".../clip_720p.mp4" gives
     * the label "720p".
     */
    private static final Pattern QUALITY = Pattern.compile("(\\d{3,4})p");

    public final int mode;
    /**
     * Set in the background step and read after it to choose the site index.
     */
    public String pageUrl;

    public PageQualitiesTask(int mode) {
        this.mode = mode;
    }

    @Override
    protected ArrayList<String> doInBackground(String... params) {
        pageUrl = params[0];
        try {
            String page = new HtmlRequest(com.fenbenix.mehndidesigns.utils.ServerAddress.of(pageUrl)).fetchBody().replace("\\/", "/").replace("\\u0026", "&");
            ArrayList<String> urls = new ArrayList<>();
            for (String link : com.bumptech.glide.AppUtils.extractLinks(page)) {
                // Repeats are dropped and first-seen order is kept, so index i here matches
                // labels[i] and the listener's list.
                if (link.contains(".mp4") && !urls.contains(link)) {
                    urls.add(link);
                }
            }
            return urls;
        } catch (Exception e) {
            e.printStackTrace();
            // Null, unlike an empty list, marks a failed read and picks error 1.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<String> urls) {
        if (urls == null || urls.isEmpty()) {
            DownloadVideosMain.dismissDialog();
            DownloadVideosMain.activity.runOnUiThread(new ErrorToastRunnable(urls == null ? 1 : 2));
            return;
        }
        CharSequence[] labels = new CharSequence[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            Matcher m = QUALITY.matcher(urls.get(i));
            // A link without a quality number is labelled by position, so the second one becomes
            // "Video 2".
            labels[i] = m.find() ? m.group(1) + "p" : "Video " + (i + 1);
        }
        String link = pageUrl.toLowerCase();
        // Matching is case-insensitive: "aparat" gives 0, "imdb" 1 and any other page 2.
        int siteIndex = link.contains("aparat") ? 0 : link.contains("imdb") ? 1 : 2;
        DownloadVideosMain.dismissDialog();
        new AlertDialogBuilder(DownloadVideosMain.activity).setTitle(DownloadVideosMain.activity.getString(R.string.select_quality)).setItems(labels, new DownloadChoiceListener(siteIndex, urls)).show();
    }
}
