// Stand-in for androidx.activity.OnBackPressedCallback: a back handler, on or off, and the
// handles that remove it from its dispatcher.
package androidx.activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OnBackPressedCallback {
    private final boolean enabled;
    // handles that take this callback off its dispatchers
    public final List<Cancellable> cancellables = new CopyOnWriteArrayList<>();
    // the dispatcher's hook run when enabled changes (a Runnable or null)
    public Object enabledChangedCallback;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public abstract void handleOnBackPressed();
}
