/*
 * Starts the lookup for a shared video link, picking the path by type. Type 0 reduces the link to
 * an ID and passes it to VideoLookupTask together with this launcher. Type 1 passes the whole link
 * to ResolveTask, and every other type runs PageQualitiesTask on the whole link.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.content.Context;

public final class DownloadLauncher {
    public final Context context;
    public final String url;
    public final int type;

    public DownloadLauncher(Context context, String url, int type) {
        this.type = type;
        this.context = context;
        this.url = url;
    }

    /**
     * Extracts the video ID from a video URL
     */
    public static String extractVideoId(String videoUrl) {
        String path;
        if (videoUrl.contains("?")) {
            path = videoUrl.substring(videoUrl.indexOf("video/") + 1, videoUrl.indexOf("?"));
        } else {
            path = videoUrl.substring(videoUrl.indexOf("video/") + 1);
        }
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Starts the appropriate download task
     */
    public void startDownload() {
        switch (type) {
            case 0:
                new VideoLookupTask(this, 0).execute(extractVideoId(url));
                break;
            case 1:
                new ResolveTask(this).execute(url);
                break;
            default:
                new PageQualitiesTask(17).execute(url);
        }
    }


}
