// Stand-in for androidx.lifecycle.LiveData: holds a value (nothing here observes one).
package androidx.lifecycle;

public abstract class LiveData<T> {
    public static final Object NOT_SET = new Object();
    // lock guarding the pending posted value
    public final Object dataLock = new Object();
    // value posted from another thread, waiting for the main thread
    public volatile Object pendingData = NOT_SET;
    private volatile Object value = NOT_SET;

    public void setValue(Object newValue) {
        value = newValue;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        return v == NOT_SET ? null : (T) v;
    }
}
