// Stand-in for androidx.activity.Cancellable.
package androidx.activity;

public interface Cancellable {
    void cancel();
}
