package selnedor;

import android.webkit.DownloadListener;

import com.fenbenix.mehndidesigns.extraFeatures.TikTokWebview;
import com.fenbenix.mehndidesigns.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;

/**
 * One listener class serves several web views, and fnId picks the branch.
 */
public final class DownloadStartListener implements DownloadListener {
    public final int fnId;

    /**
     * With fnId 0 or 1 the TikTokWebview field is read; any other value reads the
     * FacebookDownloadCloudBypassWebview_method_2 field.
     */
    public DownloadStartListener(int fnId) {
        this.fnId = fnId;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Downloads are ignored; each mode only reads a static field of its owner class.
        switch (fnId) {
            case 0:
                int i = TikTokWebview.DEFAULT_POSITION;
                return;
            case 1:
                int i2 = TikTokWebview.DEFAULT_POSITION;
                return;
            default:
                int i3 = FacebookDownloadCloudBypassWebview_method_2.DEFAULT_INDEX;
                return;
        }
    }
}
