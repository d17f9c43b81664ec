package com.fenbenix.mehndidesigns.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The sizes an image is offered in, largest first. */
public class ImageVersions2 {
    @SerializedName("candidates")
    private List<Candidate> candidates;

    public List<Candidate> getCandidates() {
        return candidates;
    }
}
