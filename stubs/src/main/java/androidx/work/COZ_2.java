// Stand-in for WorkManager's ListenableWorker.Result.Retry (renamed).
package androidx.work;

public final class COZ_2 extends ListenableWorker.Result {
}
