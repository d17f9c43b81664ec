package com.fenbenix.mehndidesigns.webservices;

/** Marker read by the dialog buttons (DialogActionListener) that close the download dialog. */
public final class DownloadConfig {
    public static int classInit;
}
