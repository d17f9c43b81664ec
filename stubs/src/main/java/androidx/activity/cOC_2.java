// Stand-in for androidx.activity.OnBackPressedDispatcher (renamed): the newest enabled callback takes
// a back press.
package androidx.activity;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class cOC_2 {
    // registered callbacks, oldest first
    public final ArrayDeque<CoYr4_2> Ahx = new ArrayDeque<>();
    private boolean hasEnabledCallbacks;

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
