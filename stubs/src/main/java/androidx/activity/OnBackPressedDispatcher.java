// Stand-in for androidx.activity.OnBackPressedDispatcher: the newest enabled callback takes
// a back press.
package androidx.activity;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class OnBackPressedDispatcher {
    // registered callbacks, oldest first
    public final ArrayDeque<OnBackPressedCallback> onBackPressedCallbacks = new ArrayDeque<>();
    private boolean hasEnabledCallbacks;

    public boolean hasEnabledCallbacks() {
        return hasEnabledCallbacks;
    }

    public void onBackPressed() {
        Iterator<OnBackPressedCallback> it = onBackPressedCallbacks.descendingIterator();
        while (it.hasNext()) {
            OnBackPressedCallback callback = it.next();
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
    }

    // Recomputes whether any callback is enabled.
    public void updateEnabledCallbacks() {
        boolean any = false;
        for (OnBackPressedCallback callback : onBackPressedCallbacks) {
            any |= callback.isEnabled();
        }
        hasEnabledCallbacks = any;
    }
}
