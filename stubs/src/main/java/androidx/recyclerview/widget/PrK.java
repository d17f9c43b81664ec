// Stand-in for RecyclerView.SmoothScroller under its renamed name: scrolls the list until the row at
// the target position (aux) is in view.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class PrK {
    // renamed target position
    public int aux = -1;
    private RecyclerView recyclerView;
    private boolean running;

    public void setTargetPosition(int position) {
        aux = position;
    }

    public int getTargetPosition() {
        return aux;
    }

    public boolean isRunning() {
        return running;
    }

    public final void stop() {
        if (running && recyclerView != null) {
            recyclerView.stopScrollAnimation();
        }
        running = false;
    }

    void start(RecyclerView recyclerView, comP_2 layoutManager) {
        this.recyclerView = recyclerView;
        if (recyclerView == null || aux < 0) {
            return;
        }
        running = true;
        View target = layoutManager.findViewByPosition(aux);
        if (target == null) {
            layoutManager.scrollToPosition(aux);
            running = false;
            return;
        }
        onTargetFound(target, recyclerView);
    }

    void finished() {
        running = false;
    }

    // Scrolls the list so that the target row comes into view.
    protected abstract void onTargetFound(View targetView, RecyclerView recyclerView);
}
