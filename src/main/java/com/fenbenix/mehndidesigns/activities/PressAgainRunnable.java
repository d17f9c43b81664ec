/*
 * Runnable with two jobs for TikTokDownloadWebview, chosen by variant. Variant 0 shows the
 * pressagain toast. Any other value clears the activity's backPressedOnce flag.
 */
package com.fenbenix.mehndidesigns.activities;

import com.fenbenix.mehndidesigns.R;

public final class PressAgainRunnable implements Runnable {
    public final int variant;
    public final TikTokDownloadWebview webview;
    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                com.bumptech.glide.AppUtils.showToast(this.webview, this.webview.getResources().getString(R.string.pressagain));
                return;
            default:
                this.webview.backPressedOnce = false;
        }
    }

    public PressAgainRunnable(TikTokDownloadWebview tikTokDownloadWebview, int variant) {
        this.variant = variant;
        this.webview = tikTokDownloadWebview;
    }
}
