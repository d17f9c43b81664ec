package com.fenbenix.mehndidesigns.webservices;

import com.fenbenix.mehndidesigns.models.dlapismodels.VideoModel;

import java.util.ArrayList;

/** The qualities found for a Facebook video, in the order of the dialog's items. */
public class VideoListHolder {
    public final ArrayList<VideoModel> videoList;

    public VideoListHolder(ArrayList<VideoModel> videoList) {
        this.videoList = videoList;
    }
}
