// Stand-in for WorkManager's ListenableWorker.Result.Failure (renamed).
package androidx.work;

public final class COX extends ListenableWorker.Result {
}
