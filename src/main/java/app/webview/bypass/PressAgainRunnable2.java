/*
 * Performs one of two actions on a FacebookDownloadCloudBypassWebview_method_2 activity when run.
 * In mode 0 it shows a long toast with the pressagain string resource. In any other mode it sets
 * the activity's backPressedOnce flag back to false.
 */
package app.webview.bypass;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;

public final class PressAgainRunnable2 implements Runnable {
    public final int mode;
    public final FacebookDownloadCloudBypassWebview_method_2 webview;

    public PressAgainRunnable2(FacebookDownloadCloudBypassWebview_method_2 webview, int mode) {
        this.mode = mode;
        this.webview = webview;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                com.bumptech.glide.AppUtils.showLongToast(webview, webview.getString(R.string.pressagain));
                break;
            default:
                webview.backPressedOnce = false;
                break;
        }
    }
}
