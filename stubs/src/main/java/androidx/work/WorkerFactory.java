// Stand-in for WorkManager's WorkerFactory: builds a worker of a named class through its (Context, WorkerParameters) constructor.
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    /** Null when the class can't be found or built. */
    public final ListenableWorker createWorkerWithDefaultFallback(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        try {
            Class<? extends ListenableWorker> type = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
            return type.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, workerParameters);
        } catch (Throwable e) {
            Logger.get().error("WM-WorkerFactory", "Could not instantiate " + workerClassName + ": " + e);
            return null;
        }
    }
}
