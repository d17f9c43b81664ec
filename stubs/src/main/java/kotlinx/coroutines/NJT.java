// Stand-in for a kotlinx.coroutines internal static holder under the obfuscated name NJT: YJN() runs the pending task, aux(x) sets it.
package kotlinx.coroutines;

public final class NJT {
    private static Object pending;

    private NJT() {
    }

    public static synchronized void YJN() {
        Object task = pending;
        pending = null;
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }

    public static synchronized void aux(Object task) {
        pending = task;
    }
}
