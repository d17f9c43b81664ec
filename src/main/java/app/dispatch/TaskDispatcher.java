package app.dispatch;

import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.runner.MultiTaskRunnable;
import app.video.VideoLoaderListener;

import com.fenbenix.mehndidesigns.activities.CustomWebChromeClient;
import com.fenbenix.mehndidesigns.activities.GetLinkThroughWebView;
import com.fenbenix.mehndidesigns.activities.ImageLoadCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs one of several posted tasks, chosen by kind, on the two objects it holds:
 * 9 settles a constraint-tracking worker from its delegate's finished future, 10 shows a loaded
 * bitmap on the full-image screen, 11 hands a loaded page to the link-finding screen, and any other
 * kind (23) delivers the scanned videos to the loader's listener.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) first;
                ListenableFuture delegateFuture = (ListenableFuture) second;
                synchronized (worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.complete(new androidx.work.ListenableWorker.Result.Retry());
                        return;
                    }
                }
                try {
                    worker.future.complete(delegateFuture.get());
                } catch (ExecutionException e) {
                    worker.future.setException(e.getCause());
                } catch (CancellationException e) {
                    worker.future.cancel(false);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    worker.future.setException(e);
                }
                return;
            }
            case 10:
                ((ImageLoadCallback) first).activity.showImage((Bitmap) second);
                return;
            case 11:
                ((GetLinkThroughWebView) ((CustomWebChromeClient) first).owner).onPageReady((WebView) second);
                return;
            default:
                ((VideoLoaderListener) ((MultiTaskRunnable) first).owner).onVideosLoaded((ArrayList) second);
                return;
        }
    }
}
