// Stand-in for androidx.lifecycle.LifecycleObserver: marker for objects with @OnLifecycleEvent methods.
package androidx.lifecycle;

public interface LifecycleObserver {
}
