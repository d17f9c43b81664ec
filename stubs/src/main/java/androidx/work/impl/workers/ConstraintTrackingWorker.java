// Stand-in for WorkManager's ConstraintTrackingWorker: runs the worker named in its input once that worker's constraints hold.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import futures.FutureCompleter;

public class ConstraintTrackingWorker extends ListenableWorker {
    /** The future this worker completes. */
    public final FutureCompleter<ListenableWorker.Result> future = new FutureCompleter<>();
    /** The delegate worker, once built. */
    public volatile ListenableWorker delegate;
    public final WorkerParameters workerParameters;
    /** Lock guarding areConstraintsUnmet. */
    public final Object lock = new Object();
    /** Set when the constraints stopped holding while the delegate ran. */
    public volatile boolean areConstraintsUnmet;

    public ConstraintTrackingWorker(Context appContext, WorkerParameters workerParameters) {
        super(appContext, workerParameters);
        this.workerParameters = workerParameters;
    }

    /**
     * The delegation task is the library's own lambda that the app's merged task class
     * (androidx.activity.PostedTask, case 6) holds; it is reached by name since stand-ins are built apart.
     */
    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(() -> {
            try {
                ((Runnable) Class.forName("androidx.activity.PostedTask").getConstructor(Object.class, int.class)
                        .newInstance(this, 6)).run();
            } catch (ReflectiveOperationException e) {
                future.setException(e);
            }
        });
        return future;
    }

    @Override
    public void onStopped() {
        ListenableWorker delegate = this.delegate;
        if (delegate != null && !delegate.isStopped()) delegate.stop();
    }
}
