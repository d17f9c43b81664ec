// Stand-in for androidx.lifecycle.LiveData (renamed): holds a value (nothing here observes one).
package androidx.lifecycle;

public abstract class prn_2<T> {
    // NOT_SET marker
    public static final Object CoYr4 = new Object();
    // lock guarding the pending posted value
    public final Object aux = new Object();
    // value posted from another thread, waiting for the main thread
    public volatile Object YJN = CoYr4;
    private volatile Object value = CoYr4;

    // Renamed setValue.
    public void YJN(Object newValue) {
        value = newValue;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        return v == CoYr4 ? null : (T) v;
    }
}
