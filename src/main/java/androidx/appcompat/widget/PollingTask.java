package androidx.appcompat.widget;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import app.webview.bypass.JsResultCallback;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.activities.DownloadResultCallback;
import com.fenbenix.mehndidesigns.activities.ScriptResultCallback;
import com.fenbenix.mehndidesigns.activities.TikTokHolder;
import com.fenbenix.mehndidesigns.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * The project's posted tasks (kept under this package name); kind picks the task, target and other
 * are its objects. Kind 14: one link poll of Facebook method 1's page (target its TikTokHolder);
 * kind 15: one link poll of TikTok method 4's page (target its JsResultCallback); kind 16: progress
 * of the video home's mini player bar.
 */
public final class PollingTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object other;

    public PollingTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.target = first;
        this.other = second;
    }

    @Override
    public void run() {
        if (kind == 14) {
            FacebookDownloadCloudBypassWebview_method_1 screen =
                    (FacebookDownloadCloudBypassWebview_method_1) ((TikTokHolder) target).webview;
            screen.pollLink(this, (Handler) other, new ScriptResultCallback(this, 2));
        } else if (kind == 15) {
            TikTokDownloadCloudBypassWebview_method_4 screen =
                    (TikTokDownloadCloudBypassWebview_method_4) ((JsResultCallback) target).binding.webview;
            screen.pollLink(this, (Handler) other, new DownloadResultCallback(this, (Handler) other, 5));
        } else if (kind == 16) {
            // Runs every 500 ms while the bar is shown and this is still the bar's updater.
            MainActivity activity = (MainActivity) target;
            ProgressBar progressBar = (ProgressBar) other;
            ExoPlayer player = Appcontroller.helper.getPlayer();
            if (player != null) {
                long duration = player.getDuration();
                if (duration > 0) {
                    progressBar.setMax((int) duration);
                }
                progressBar.setProgress((int) player.getCurrentPosition());
            }
            View bar = activity.findViewById(com.fenbenix.mehndidesigns.R.id.layout_audio);
            if (activity.progressRunnable == this && bar != null && bar.getVisibility() == View.VISIBLE && !activity.isFinishing()) {
                progressBar.postDelayed(this, 500);
            }
        }
    }
}
