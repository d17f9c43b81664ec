// Stand-in for androidx.lifecycle.MutableLiveData (renamed): the LiveData kind the app creates.
package androidx.lifecycle;

public class pRnki_2<T> extends prn_2<T> {
}
