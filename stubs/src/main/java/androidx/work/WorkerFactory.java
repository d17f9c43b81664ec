// Stand-in for WorkManager's WorkerFactory: builds a worker of a named class through its (Context, WorkerParameters) constructor.
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    /** createWorkerWithDefaultFallback: null when the class can't be found or built. */
    public final ListenableWorker aux(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        try {
            Class<? extends ListenableWorker> type = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
            return type.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, workerParameters);
        } catch (Throwable e) {
            NJT.YhZ().Ahx("WM-WorkerFactory", "Could not instantiate " + workerClassName + ": " + e);
            return null;
        }
    }
}
