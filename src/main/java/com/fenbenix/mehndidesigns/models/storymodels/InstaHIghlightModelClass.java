/*
 * Gson fills the highlights list from the answer's "tray" key, and the list stays null when that
 * key is missing.
 */
package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A user's highlights tray. */
public class InstaHIghlightModelClass {
    @SerializedName("tray")
    private ArrayList<ModelTrayItem> highlightsTray;

    public ArrayList<ModelTrayItem> getHighlightsTray() {
        return highlightsTray;
    }
}
