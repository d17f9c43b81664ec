package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The story tray: the users who have stories now. */
public class InstaStoryModelClass {
    @SerializedName("tray")
    private ArrayList<ModelTrayItem> tray;

    public ArrayList<ModelTrayItem> getTray() {
        return tray;
    }
}
