// Stand-in for youtubedl-android's mapper.VideoInfo: a page's info JSON (id, titles, duration, formats).
package com.yausername.youtubedl_android.mapper;

import java.util.ArrayList;

public class VideoInfo {
    private String id;
    private String title;
    private String fulltitle;
    private double duration;
    private ArrayList<VideoFormat> formats = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFulltitle() {
        return fulltitle;
    }

    /** Whole seconds. */
    public int getDuration() {
        return (int) duration;
    }

    public ArrayList<VideoFormat> getFormats() {
        return formats;
    }
}
