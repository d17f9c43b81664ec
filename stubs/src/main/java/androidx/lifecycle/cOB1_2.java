// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (renamed): the whole app's lifecycle and the
// started/resumed counters its delayed pause/stop task reads.
package androidx.lifecycle;

public final class cOB1_2 {
    public static final cOB1_2 NJJhy = new cOB1_2();
    // resumed activities
    public int COX;
    // started activities
    public int cOC;
    // pause already sent
    public boolean COZ = true;
    // stop already sent
    public boolean nJF = true;
    public final LifecycleRegistry nJR = new LifecycleRegistry();
}
