// Stand-in for androidx.lifecycle.LiveData (renamed): holds a value and tells observers of changes.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class prn_2<T> {
    // NOT_SET marker
    public static final Object CoYr4 = new Object();
    // lock guarding the pending posted value
    public final Object aux = new Object();
    // value posted from another thread, waiting for the main thread
    public volatile Object YJN = CoYr4;
    private volatile Object value = CoYr4;
    private final CopyOnWriteArrayList<Observer<? super T>> observers = new CopyOnWriteArrayList<>();

    // Renamed setValue: stores the value and tells every observer.
    @SuppressWarnings("unchecked")
    public void YJN(Object newValue) {
        value = newValue;
        for (Observer<? super T> observer : observers) {
            observer.onChanged((T) newValue);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        return v == CoYr4 ? null : (T) v;
    }

    @SuppressWarnings("unchecked")
    public void observeForever(Observer<? super T> observer) {
        observers.add(observer);
        if (value != CoYr4) {
            observer.onChanged((T) value);
        }
    }

}
