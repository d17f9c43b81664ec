package work;

import android.content.Context;

import androidx.work.NJJhy_2;
import androidx.work.WorkManager;

/** The app's work manager (one per process) for the format downloads: enqueueUnique keeps earlier unfinished work of a name. */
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

    public void enqueueUnique(String uniqueName, NJJhy_2 request) {
        enqueueUniqueWork(uniqueName, request);
    }
}
