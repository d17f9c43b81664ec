package com.fenbenix.mehndidesigns.webservices;

/**
 * The Josh video being downloaded: its mp4 address, filled from the video API's answer
 * (MediaResponseHandler kind 4) and cleared once the download is queued.
 */
public class JoshVideo {
    public String mp4Url = "";
}
