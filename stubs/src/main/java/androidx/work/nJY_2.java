// Stand-in for WorkManager's OneTimeWorkRequest.Builder (renamed).
package androidx.work;

public final class nJY_2 extends Com5w2_2 {
    public nJY_2(Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
    }
}
