// Stand-in for WorkManager: runs each enqueued request's worker on a background executor, records its state, retries with backoff.
package androidx.work;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Unlike WorkManager, which stores work in a database and waits for constraints and delays before
 * running it, this stub keeps work only in memory and starts each request at once.
 */
public class WorkManager {
    private static final String TAG = "WM-WorkManager";
    private static final long BACKOFF_MS = 30_000, MAX_BACKOFF_MS = 5 * 60 * 60 * 1000L;

    protected final Context context;
    private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool(r -> daemon(r, "WM-worker"));
    private final ScheduledExecutorService retryTimer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "WM-retry"));
    private final WorkerFactory workerFactory = new WorkerFactory();
    private final Map<String, WorkSpec> specs = new ConcurrentHashMap<>();
    private final Map<String, String> uniqueWork = new ConcurrentHashMap<>();

    public WorkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** Starts the request's worker. */
    public void enqueue(OneTimeWorkRequest request) {
        WorkSpec spec = request.getWorkSpec();
        specs.put(spec.id, spec);
        backgroundExecutor.execute(() -> run(spec, request.getTags()));
    }

    /** Unique work, policy KEEP: ignored while earlier work of that name is unfinished. */
    public void enqueueUniqueWork(String uniqueName, OneTimeWorkRequest request) {
        synchronized (uniqueWork) {
            WorkSpec running = specs.get(uniqueWork.getOrDefault(uniqueName, ""));
            if (running != null && !running.state.isFinished()) {
                Logger.get().debug(TAG, "Work " + uniqueName + " is already unfinished; keeping it");
                return;
            }
            uniqueWork.put(uniqueName, request.getWorkSpec().id);
        }
        enqueue(request);
    }

    private void run(WorkSpec spec, Set<String> tags) {
        spec.state = WorkInfo.State.RUNNING;
        WorkerParameters params = new WorkerParameters(UUID.fromString(spec.id), spec.input, tags,
                backgroundExecutor, workerFactory);
        ListenableWorker worker = workerFactory.createWorkerWithDefaultFallback(context, spec.workerClassName, params);
        if (worker == null) {
            spec.state = WorkInfo.State.FAILED;
            return;
        }
        ListenableFuture<ListenableWorker.Result> future;
        try {
            future = worker.startWork();
        } catch (Throwable t) {
            Logger.get().error(TAG, spec.workerClassName + " threw in startWork: " + t);
            spec.state = WorkInfo.State.FAILED;
            return;
        }
        future.addListener(() -> finish(spec, tags, future), backgroundExecutor);
    }

    private void finish(WorkSpec spec, Set<String> tags, ListenableFuture<ListenableWorker.Result> future) {
        ListenableWorker.Result result;
        try {
            result = future.get();
        } catch (Exception e) {
            Logger.get().error(TAG, spec.workerClassName + " failed: " + e);
            result = ListenableWorker.Result.failure();
        }
        if (result instanceof ListenableWorker.Result.Retry) {
            spec.state = WorkInfo.State.ENQUEUED;
            long delay = Math.min(MAX_BACKOFF_MS, BACKOFF_MS << Math.min(spec.runAttemptCount, 20));
            spec.runAttemptCount++;
            retryTimer.schedule(() -> backgroundExecutor.execute(() -> run(spec, tags)), delay, TimeUnit.MILLISECONDS);
        } else {
            spec.state = result instanceof ListenableWorker.Result.Success ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
        }
    }
}
