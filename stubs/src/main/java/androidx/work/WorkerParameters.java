// Stand-in for WorkManager's WorkerParameters: id, input, tags, executor and factory given to a worker.
package androidx.work;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Unlike WorkManager's WorkerParameters, this one carries no run attempt count, so a worker can't
 * learn how often it was retried.
 */
public final class WorkerParameters {
    private final UUID id;
    private final Data inputData;
    private final Set<String> tags;
    private final Executor backgroundExecutor;
    private final WorkerFactory workerFactory;

    public WorkerParameters(UUID id, Data inputData, Set<String> tags,
                            Executor backgroundExecutor, WorkerFactory workerFactory) {
        this.id = id;
        this.inputData = inputData;
        this.tags = tags;
        this.backgroundExecutor = backgroundExecutor;
        this.workerFactory = workerFactory;
    }

    public UUID getId() {
        return id;
    }

    public Data getInputData() {
        return inputData;
    }

    public Set<String> getTags() {
        return tags;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public WorkerFactory getWorkerFactory() {
        return workerFactory;
    }
}
