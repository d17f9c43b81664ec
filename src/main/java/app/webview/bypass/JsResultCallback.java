/*
 * Takes the value a script returned in the WebView, logs it under the method_4 activity's log tag,
 * and two seconds later posts a PollingTask built from 15, this callback and the same Handler. If
 * setting up that delayed task throws, the activity's handleFailure runs instead.
 */
package app.webview.bypass;

import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.fenbenix.mehndidesigns.activities.TikTokHolder;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;

// === JS result handler ===
public final class JsResultCallback implements ValueCallback {
    public final TikTokHolder binding;
    public final WebView view;

    public JsResultCallback(TikTokHolder binding, WebView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void onReceiveValue(Object o) {
        // The value must be non-null. toString runs before the try, so a null result throws out of
        // this method instead of reaching handleFailure. binding.webview must be the method_4
        // activity for both casts to succeed.
        Log.e(((TikTokDownloadCloudBypassWebview_method_4) binding.webview).logTag,
                "binding.progressBar reciveing data " + o.toString());
        try {
            // The no-argument Handler binds to the calling thread's Looper and throws if that
            // thread has none, and the catch below turns that into handleFailure.
            Handler handler = new Handler();
            handler.postDelayed(new androidx.appcompat.widget.PollingTask(15, this, handler), 2000L);
        } catch (Exception e) {
            ((TikTokDownloadCloudBypassWebview_method_4) binding.webview).handleFailure();
        }
    }
}
