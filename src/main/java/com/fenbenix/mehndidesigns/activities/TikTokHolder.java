package com.fenbenix.mehndidesigns.activities;

/** Carries the web-scrape screen that a polling task and its script callbacks act on. */
public final class TikTokHolder {
    /** The screen (TikTokDownloadWebview or one of the cloud-bypass screens). */
    public final Object webview;

    public TikTokHolder(Object webview) {
        this.webview = webview;
    }
}
