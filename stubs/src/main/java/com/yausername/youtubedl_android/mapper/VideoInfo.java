// Stand-in for youtubedl-android's mapper.VideoInfo: a page's info JSON (id, titles, duration, formats).
package com.yausername.youtubedl_android.mapper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoInfo {
    private String id;
    private String title;
    private String fulltitle;
    private double duration;
    private String ext;
    private String thumbnail;
    @SerializedName("webpage_url") private String webpageUrl;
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

    public String getExt() {
        return ext;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public ArrayList<VideoFormat> getFormats() {
        return formats;
    }
}
