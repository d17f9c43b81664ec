// Stand-in for androidx.lifecycle.LiveData (renamed): holds a value (nothing here observes one).
package androidx.lifecycle;

public abstract class LiveData<T> {
    // NOT_SET marker
    public static final Object NOT_SET = new Object();
    // lock guarding the pending posted value
    public final Object dataLock = new Object();
    // value posted from another thread, waiting for the main thread
    public volatile Object pendingData = NOT_SET;
    private volatile Object value = NOT_SET;

    // Renamed setValue.
    public void setValue(Object newValue) {
        value = newValue;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        return v == NOT_SET ? null : (T) v;
    }
}
