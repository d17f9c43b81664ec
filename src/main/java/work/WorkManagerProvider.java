package work;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * The app's work manager (one per process) for its downloads, also reached as
 * scheduling.WorkManagerProvider: enqueueUnique and enqueue keep earlier unfinished work of a name.
 */
public final class WorkManagerProvider extends WorkManager {
    private static WorkManagerProvider instance;

    private WorkManagerProvider(Context context) {
        super(context);
    }

    public static synchronized WorkManagerProvider getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerProvider(context);
        }
        return instance;
    }

    public void enqueueUnique(String uniqueName, OneTimeWorkRequest request) {
        enqueueUniqueWork(uniqueName, request);
    }

    public void enqueue(String uniqueName, OneTimeWorkRequest request) {
        enqueueUnique(uniqueName, request);
    }
}
