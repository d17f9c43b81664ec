// Stand-in for androidx.lifecycle.Lifecycle under its renamed name; Lifecycle extends it.
package androidx.lifecycle;

public abstract class cOC_2 {
    public abstract Lifecycle.State getCurrentState();
}
