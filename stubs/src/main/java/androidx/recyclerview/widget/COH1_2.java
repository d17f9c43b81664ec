// Stand-in for RecyclerView's AdapterDataObservable (renamed): tells the attached lists that the
// adapter's data changed.
package androidx.recyclerview.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class COH1_2 {
    private final CopyOnWriteArrayList<RecyclerView.AdapterDataObserver> observers = new CopyOnWriteArrayList<>();

    public void registerObserver(RecyclerView.AdapterDataObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(RecyclerView.AdapterDataObserver observer) {
        observers.remove(observer);
    }

    public void notifyChanged() {
        for (RecyclerView.AdapterDataObserver o : observers) {
            o.onChanged();
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver o : observers) {
            o.onItemRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver o : observers) {
            o.onItemRangeRemoved(positionStart, itemCount);
        }
    }

    // Renamed notifyItemRangeRemoved.
    public void YhXde(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    // Renamed notifyItemRangeInserted for items inserted at the start.
    public void YhZ(int itemCount) {
        notifyItemRangeInserted(0, itemCount);
    }
}
