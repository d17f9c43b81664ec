package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A general Instagram answer: status and the items it lists. */
public class ModelInstagramResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("items")
    private ArrayList<ModelInstaItem> items;

    public String getStatus() {
        return status;
    }

    public ArrayList<ModelInstaItem> getItems() {
        return items;
    }
}
