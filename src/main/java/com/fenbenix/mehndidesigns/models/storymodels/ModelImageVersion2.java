package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The sizes a story image is offered in, largest first. */
public class ModelImageVersion2 {
    @SerializedName("candidates")
    private ArrayList<ModelCandi> candidates;

    public ArrayList<ModelCandi> getCandidates() {
        return candidates;
    }
}
