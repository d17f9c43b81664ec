/*
 * Shares one device condition among listeners and tracks it only while at least one listener
 * exists. addListener starts tracking when the first listener arrives and tells each newly added
 * listener the current state at once. removeListener stops tracking when the last listener leaves.
 * Subclasses call setState when the device reports something, and only real changes go on to
 * listeners, through the executor.
 */
package constraints;

import android.content.Context;

import app.work.model.ExecutorHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Tracks one device condition (charging, battery, network, storage). Tracking starts with the
 * first listener and stops with the last; changes reach the listeners through the executor.
 */
public abstract class ListenersHost {
    public interface Listener {
        void onConstraintChanged(Object state);
    }

    public final Context context;
    public final ExecutorHolder executor;
    /**
     * Insertion-ordered set. Adding the same listener twice does nothing, so that listener is
     * neither told twice nor counted twice for starting tracking.
     */
    private final LinkedHashSet<Listener> listeners = new LinkedHashSet<>();
    public Object currentState;

    public ListenersHost(Context context, ExecutorHolder executor) {
        this.context = context;
        this.executor = executor;
    }

    /** The condition as the device reports it now. */
    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public synchronized void addListener(Listener listener) {
        if (listeners.add(listener)) {
            if (listeners.size() == 1) {
                // Reads the state before tracking starts, so the first listener gets a current
                // value rather than whatever an earlier tracking period left in currentState.
                currentState = readState();
                startTracking();
            }
            listener.onConstraintChanged(currentState);
        }
    }

    public synchronized void removeListener(Listener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            stopTracking();
        }
    }

    public void setState(Object state) {
        ArrayList<Listener> copy;
        synchronized (this) {
            // An equal state, including null followed by null, is dropped, so a repeated report
            // does not wake listeners.
            if (Objects.equals(currentState, state)) return;
            currentState = state;
            // The listeners are copied under the lock, so later adds or removes do not disturb the
            // loop that runs on the executor outside the lock.
            copy = new ArrayList<>(listeners);
        }
        ((Executor) executor.executor).execute(() -> {
            for (Listener l : copy) l.onConstraintChanged(state);
        });
    }
}
