package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** One entry of a story or highlights tray: its id, its user and, for a highlight, its title. */
public class ModelTrayItem {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("user")
    private ModelUser user;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ModelUser getUser() {
        return user;
    }
}
