// Stand-in for androidx.activity.OnBackPressedDispatcher (renamed): the newest enabled callback takes
// a back press; without one the fallback (the platform's back handling) runs.
package androidx.activity;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class cOC_2 {
    private final Runnable fallback;
    // registered callbacks, oldest first
    public final ArrayDeque<CoYr4_2> Ahx = new ArrayDeque<>();
    private boolean hasEnabledCallbacks;

    public cOC_2(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(CoYr4_2 callback) {
        Ahx.add(callback);
        callback.Ahx.add(new Cancellable() {
            @Override
            public void cancel() {
                Ahx.remove(callback);
                callback.Ahx.remove(this);
                callback.ahx = null;
                ahx();
            }
        });
        callback.ahx = (Runnable) this::ahx;
        ahx();
    }

    public boolean hasEnabledCallbacks() {
        return hasEnabledCallbacks;
    }

    // Renamed onBackPressed.
    public void Ahx() {
        Iterator<CoYr4_2> it = Ahx.descendingIterator();
        while (it.hasNext()) {
            CoYr4_2 callback = it.next();
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }

    // Renamed updateBackInvokedCallbackState: recomputes whether any callback is enabled.
    public void ahx() {
        boolean any = false;
        for (CoYr4_2 callback : Ahx) {
            any |= callback.isEnabled();
        }
        hasEnabledCallbacks = any;
    }
}
