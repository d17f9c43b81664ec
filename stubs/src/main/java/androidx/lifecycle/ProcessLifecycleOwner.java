// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: the whole app's lifecycle and the
// started/resumed counters its delayed pause/stop task reads.
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    // resumed activities
    public int resumedCounter;
    // started activities
    public int startedCounter;
    // pause already sent
    public boolean pauseSent = true;
    // stop already sent
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
