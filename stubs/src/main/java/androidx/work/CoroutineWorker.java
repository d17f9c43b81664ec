// Stand-in for WorkManager's CoroutineWorker: runs the suspending doWork in a coroutine and completes the future with its Result.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import futures.CancelledMarker;
import futures.FutureCompleter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public abstract class CoroutineWorker extends ListenableWorker {
    /** The future this worker completes. */
    public final FutureCompleter<Result> future = new FutureCompleter<>();
    /** The job doWork runs in. */
    public final CompletableJob job = JobKt.Job(null);

    public CoroutineWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
        // A cancelled future cancels the job.
        future.addListener(() -> {
            if (future.value instanceof CancelledMarker) job.cancel(new CancellationException("Job was cancelled"));
        }, Runnable::run);
    }

    public abstract Object doWork(Continuation<? super Result> continuation);

    @Override
    public final ListenableFuture<Result> startWork() {
        // Always on Dispatchers.Default; the library's CoroutineWorker lets a subclass pick the
        // dispatcher by overriding coroutineContext.
        Deferred<Result> run = BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(job)),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> doWork(continuation));
        run.invokeOnCompletion(error -> {
            if (error == null) future.set(run.getCompleted());
            else if (error instanceof CancellationException) future.cancel(false);
            else future.setException(error);
            return Unit.INSTANCE;
        });
        return future;
    }

    @Override
    public final void onStopped() {
        future.cancel(false);
    }
}
