/*
 * Gson maps one story or highlight item from the JSON. The fields keep the API's snake_case names,
 * and the getters return them without copying or defaults.
 */
package com.fenbenix.mehndidesigns.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One story or highlight item (media_type 2 is a video). */
public class ModelInstaItem {
    @SerializedName("id")
    private String id;
    /**
     * Stays 0 if the key is absent, because int fields default to zero.
     */
    @SerializedName("media_type")
    private int media_type;
    @SerializedName("image_versions2")
    private ModelImageVersion2 image_versions2;
    /**
     * Null when the answer has no video_versions key.
     */
    @SerializedName("video_versions")
    private ArrayList<ModelCandi> video_versions;
    @SerializedName("user")
    private ModelUser user;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ModelImageVersion2 getImage_versions2() {
        return image_versions2;
    }

    public ArrayList<ModelCandi> getVideo_versions() {
        return video_versions;
    }

    public ModelUser getUser() {
        return user;
    }
}
