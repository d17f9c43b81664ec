package com.fenbenix.mehndidesigns.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

/** One size of an image: its address. */
public class Candidate {
    @SerializedName("url")
    private String url;

    public String geturl() {
        return url;
    }
}
