package com.fenbenix.mehndidesigns.models;

import com.google.gson.annotations.SerializedName;

/**
 * A supported website from the admin panel's list: name, icon address, whether it is listed
 * ("true") and whether it works now ("false" marks it as down).
 */
public class RecDisplayAllWebsitesModel {
    @SerializedName("websitename")
    private String websitename;
    @SerializedName("websiteurl")
    private String websiteurl;
    @SerializedName("websitesshowtatue")
    private String websitesshowtatue;
    @SerializedName("websitestatue")
    private String websitestatue;

    public String getWebsitename() {
        return websitename;
    }

    public String getWebsiteurl() {
        return websiteurl;
    }

    public String getWebsitesshowtatue() {
        return websitesshowtatue;
    }

    public String getWebsitestatue() {
        return websitestatue;
    }
}
