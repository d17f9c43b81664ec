// Stand-in for androidx.lifecycle.MutableLiveData: the LiveData kind the app creates.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
}
