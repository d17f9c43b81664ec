package com.fenbenix.mehndidesigns.webservices;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * A page that keeps its video's address in a "window.data = {...};" script: VideoLookupTask (mode
 * 2) fetches the page, reads video_url into videoUrl and saves that video.
 */
public class WindowDataPage {
    public final Context context;
    public final Pattern pattern = Pattern.compile("window\\.data = \\{.*?\\};", Pattern.DOTALL);
    public String videoUrl = "";

    public WindowDataPage(Context context) {
        this.context = context;
    }

    public void start(String pageUrl) {
        new VideoLookupTask(this).execute(pageUrl);
    }
}
