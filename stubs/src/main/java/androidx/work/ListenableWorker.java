// Stand-in for WorkManager's ListenableWorker: a worker built from (Context, WorkerParameters) whose startWork gives a future Result.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker {
    /** The outcome of a run: success, failure or retry. */
    public abstract static class Result {
        public static final class Success extends Result {
        }

        public static final class Failure extends Result {
        }

        public static final class Retry extends Result {
        }

        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }
    }

    private final Context appContext;
    private final WorkerParameters workerParams;
    private volatile boolean stopped;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext.getApplicationContext();
        this.workerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return workerParams.getId();
    }

    public final Data getInputData() {
        return workerParams.getInputData();
    }

    public Executor getBackgroundExecutor() {
        return workerParams.getBackgroundExecutor();
    }

    public WorkerFactory getWorkerFactory() {
        return workerParams.getWorkerFactory();
    }

    public abstract ListenableFuture<Result> startWork();

    public final boolean isStopped() {
        return stopped;
    }

    /** Asks the worker to stop; onStopped lets it clean up. */
    public final void stop() {
        stopped = true;
        onStopped();
    }

    public void onStopped() {
    }
}
