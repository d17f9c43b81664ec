// Stand-in for androidx.activity.OnBackPressedCallback (renamed): a back handler that can be
// switched on and off and removed from its dispatcher.
package androidx.activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CoYr4_2 {
    private boolean enabled;
    // handles that take this callback off its dispatchers
    public final List<Cancellable> Ahx = new CopyOnWriteArrayList<>();
    // run when enabled changes (set by the dispatcher; a Runnable or null)
    public Object ahx;

    public CoYr4_2(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (ahx instanceof Runnable) {
            ((Runnable) ahx).run();
        }
    }

    public final void remove() {
        for (Cancellable cancellable : Ahx) {
            cancellable.cancel();
        }
    }

    public abstract void handleOnBackPressed();
}
