// Stand-in for RecyclerView's AdapterDataObservable (renamed): tells the attached lists that the
// adapter's data changed (a list rebinds all its rows on any change, so ranges need no telling apart).
package androidx.recyclerview.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class COH1_2 {
    private final CopyOnWriteArrayList<RecyclerView.AdapterDataObserver> observers = new CopyOnWriteArrayList<>();

    public void registerObserver(RecyclerView.AdapterDataObserver observer) {
        observers.addIfAbsent(observer);
    }

    public void unregisterObserver(RecyclerView.AdapterDataObserver observer) {
        observers.remove(observer);
    }

    public void notifyChanged() {
        for (RecyclerView.AdapterDataObserver o : observers) {
            o.onChanged();
        }
    }

    // Renamed notifyItemRangeRemoved.
    public void YhXde(int positionStart, int itemCount) {
        notifyChanged();
    }

    // Renamed notifyItemRangeInserted for items inserted at the start.
    public void YhZ(int itemCount) {
        notifyChanged();
    }
}
