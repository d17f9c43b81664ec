package com.fenbenix.mehndidesigns.webservices;

/** Marker read by the download error messages (ErrorToastRunnable) that belong to this class. */
public final class MediaConfig {
    public static int CODE;
}
