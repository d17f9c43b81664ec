/*
 * Gson reads only the owner's username from the post JSON and ignores the other user fields.
 */
package com.fenbenix.mehndidesigns.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

/** The owner of a post. */
public class User {
    @SerializedName("username")
    private String username;

    public String getUsername() {
        return username;
    }
}
