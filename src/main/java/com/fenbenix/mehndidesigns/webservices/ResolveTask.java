package com.fenbenix.mehndidesigns.webservices;

import android.os.AsyncTask;

import documents.HtmlElement;
import downloads.FileDownloader;
import requests.HtmlRequest;

/**
 * Resolves a link of another site: follows its redirects to the page and saves the video the page
 * declares (og:video meta) or links (.mp4). A page that keeps its video in "window.data" goes to
 * WindowDataPage; a page with none of these to the page loader (VideoLookupTask mode 1),
 * which lists the page's video sources.
 */
public class ResolveTask extends AsyncTask<String, Void, String> {
    public final DownloadLauncher launcher;
    public boolean windowData;

    public ResolveTask(DownloadLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HtmlElement page = new HtmlRequest(com.fenbenix.mehndidesigns.utils.ServerAddress.of(params[0])).execute();
            windowData = new WindowDataPage(launcher.context).pattern.matcher(page.html).find();
            if (windowData) {
                return null;
            }
            for (HtmlElement meta : page.selectElements("meta")) {
                String property = meta.attr("property");
                if ((property.equals("og:video") || property.equals("og:video:url") || property.equals("og:video:secure_url")) && meta.attr("content").startsWith("http")) {
                    return meta.attr("content");
                }
            }
            for (String link : com.bumptech.glide.AppUtils.extractLinks(org.apache.commons.text.StringEscapeUtils.unescapeHtml4(page.html))) {
                if (link.contains(".mp4")) {
                    return link;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String videoUrl) {
        if (windowData) {
            new WindowDataPage(launcher.context).start(launcher.url);
            return;
        }
        if (videoUrl == null) {
            new VideoLookupTask().execute(launcher.url);
            return;
        }
        FileDownloader.download(launcher.context, videoUrl, "Video_" + System.currentTimeMillis(), ".mp4");
        DownloadVideosMain.dismissDialog();
    }
}
