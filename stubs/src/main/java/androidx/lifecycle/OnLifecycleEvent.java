// Stand-in for androidx.lifecycle.OnLifecycleEvent: marks an observer method for the given event.
package androidx.lifecycle;

public @interface OnLifecycleEvent {
    Lifecycle.Event value();
}
