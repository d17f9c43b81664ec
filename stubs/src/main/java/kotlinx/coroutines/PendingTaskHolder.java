// Stand-in for a kotlinx.coroutines internal static holder: runPending() runs the pending task, setPending(x) sets it.
package kotlinx.coroutines;

public final class PendingTaskHolder {
    private static Object pending;

    private PendingTaskHolder() {
    }

    public static synchronized void runPending() {
        Object task = pending;
        pending = null;
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }

    public static synchronized void setPending(Object task) {
        pending = task;
    }
}
