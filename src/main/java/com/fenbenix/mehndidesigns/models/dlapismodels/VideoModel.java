package com.fenbenix.mehndidesigns.models.dlapismodels;

import com.google.gson.annotations.SerializedName;

/** One downloadable quality of a video: its label (such as "720") and its address. */
public class VideoModel {
    @SerializedName("quality")
    private String quality;
    @SerializedName("url")
    private String url;

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
