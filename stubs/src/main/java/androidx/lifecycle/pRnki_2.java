// Stand-in for androidx.lifecycle.MutableLiveData (renamed): LiveData whose value anyone may set.
package androidx.lifecycle;

public class pRnki_2<T> extends prn_2<T> {
    public void setValue(T value) {
        YJN(value);
    }
}
