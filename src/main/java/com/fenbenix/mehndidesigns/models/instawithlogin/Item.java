package com.fenbenix.mehndidesigns.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A post: its own media fields, its owner, and its carousel entries (media_type 8). */
public class Item extends CarouselMedia {
    @SerializedName("user")
    private User user;
    @SerializedName("carousel_media")
    private List<CarouselMedia> carouselMedia;

    public User getUser() {
        return user;
    }

    public List<CarouselMedia> getCarouselMedia() {
        return carouselMedia;
    }
}
