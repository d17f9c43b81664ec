package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One user's reel (stories) or one highlight: its owner and its items. */
public class ModelReel {
    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private ModelUser user;
    @SerializedName("items")
    private ArrayList<ModelInstaItem> items;

    public String getId() {
        return id;
    }

    public ModelUser getUser() {
        return user;
    }

    public ArrayList<ModelInstaItem> getItems() {
        return items;
    }
}
