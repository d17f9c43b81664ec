package com.fenbenix.mehndidesigns.activities;

import com.fenbenix.mehndidesigns.R;

/**
 * Variant 0 shows the pressagain message. Any other value clears backPressedOnce, which ends the
 * window in which a second back press counts.
 */
public final class PressAgainRunnable implements Runnable {
    public final int variant;
    public final TikTokDownloadWebview webview;
    @Override
    public final void run() {
        int i = this.variant;
        TikTokDownloadWebview webview = this.webview;
        switch (i) {
            case 0:
                com.bumptech.glide.AppUtils.showToast(webview, webview.getResources().getString(R.string.pressagain));
                return;
            default:
                webview.backPressedOnce = false;
        }
    }

    public PressAgainRunnable(TikTokDownloadWebview tikTokDownloadWebview, int i) {
        this.variant = i;
        this.webview = tikTokDownloadWebview;
    }
}
