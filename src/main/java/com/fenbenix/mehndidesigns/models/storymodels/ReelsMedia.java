package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** The answer that lists a user's stories: status and the reels asked for. */
public class ReelsMedia {
    @SerializedName("status")
    private String status;
    @SerializedName("reels_media")
    private ModelReel[] reelsMedia;

    public String getStatus() {
        return status;
    }

    public ModelReel[] getReelsMedia() {
        return reelsMedia;
    }
}
