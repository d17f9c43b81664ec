package com.fenbenix.mehndidesigns.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A post's media info from the logged-in Instagram API, parsed with Gson. */
public class ModelInstaWithLogin {
    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
