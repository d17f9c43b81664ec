/*
 * Receives WebView download requests and drops them: whatever fnId holds, the listener returns at
 * once without reading the URL, MIME type or length.
 */
package selnedor;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    public final int fnId;

    public DownloadStartListener(int fnId) {
        this.fnId = fnId;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Downloads are ignored.
        switch (fnId) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
