package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One user's reel (stories) or one highlight: its items. */
public class ModelReel {
    @SerializedName("items")
    private ArrayList<ModelInstaItem> items;

    public ArrayList<ModelInstaItem> getItems() {
        return items;
    }
}
