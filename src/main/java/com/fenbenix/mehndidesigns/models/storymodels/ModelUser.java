/*
 * Gson fills one user's id, handle, display name and picture address. All four are kept as
 * strings, the pk included, and there are no setters.
 */
package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** An Instagram user as the story, highlight and tray answers give it. */
public class ModelUser {
    @SerializedName("pk")
    private String pk;
    @SerializedName("username")
    private String username;
    @SerializedName("full_name")
    private String fullName;
    /**
     * Null when the answer carries no profile_pic_url.
     */
    @SerializedName("profile_pic_url")
    private String profilePicUrl;

    public String getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }
}
