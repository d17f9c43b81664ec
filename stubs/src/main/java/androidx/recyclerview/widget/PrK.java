// Stand-in for RecyclerView.SmoothScroller under its renamed name: scrolls the list until the row at
// the target position (aux) is in view.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class PrK {
    // renamed target position
    public int aux = -1;

    void start(RecyclerView recyclerView, comP_2 layoutManager) {
        View target = layoutManager.findViewByPosition(aux);
        if (target != null) {
            onTargetFound(target, recyclerView);
        }
    }

    // Scrolls the list so that the target row comes into view.
    protected abstract void onTargetFound(View targetView, RecyclerView recyclerView);
}
