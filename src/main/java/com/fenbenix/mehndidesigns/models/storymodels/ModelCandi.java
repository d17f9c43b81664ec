package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** One size of a story image, or one quality of a story video. */
public class ModelCandi {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
