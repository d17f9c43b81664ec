/*
 * Decides whether the device conditions a work spec requires hold at this moment. The constructor
 * takes four condition trackers from the helper's fields. updateWorkSpecs replaces the list of
 * known specs. allConstraintsMet finds a spec by id and asks each tracker it needs for a fresh
 * reading. Both methods lock the checker, so a lookup cannot run while the list is being replaced.
 */
package constraints;

import app.work.model.WorkSpecRecord;
import app.work.model.WorkStoreHelper;

import java.util.ArrayList;
import java.util.List;

/** Answers whether the device conditions a tracked work spec waits for hold now. */
public final class ConstraintChecker {
    public final ListenersHost charging;
    public final ListenersHost batteryNotLow;
    public final ListenersHost network;
    public final ListenersHost storageNotLow;
    public final Object callback;
    private final List<WorkSpecRecord> specs = new ArrayList<>();

    /** trackers is a kind-6 WorkStoreHelper: delegate charging, context battery, list network, set storage. */
    public ConstraintChecker(WorkStoreHelper trackers, Object callback) {
        this.charging = (ListenersHost) trackers.delegate;
        this.batteryNotLow = (ListenersHost) trackers.context;
        this.network = (ListenersHost) trackers.list;
        this.storageNotLow = (ListenersHost) trackers.set;
        this.callback = callback;
    }

    /**
     * Clears and refills the same list instead of reassigning it. Each element is cast to
     * WorkSpecRecord as it is copied.
     */
    public synchronized void updateWorkSpecs(List specs) {
        this.specs.clear();
        for (Object spec : specs) this.specs.add((WorkSpecRecord) spec);
    }

    public synchronized boolean allConstraintsMet(String workSpecId) {
        for (WorkSpecRecord spec : specs) {
            if (!spec.id.equals(workSpecId)) continue;
            return (!spec.requiresCharging || holds(charging))
                    && (!spec.requiresBatteryNotLow || holds(batteryNotLow))
                    && (!spec.requiresNetwork || holds(network))
                    && (!spec.requiresStorageNotLow || holds(storageNotLow));
        }
        // An id that the list does not hold counts as met.
        return true;
    }

    /**
     * Only a Boolean TRUE reading counts as held; null or any other object does not. Each call
     * reads the device anew through readState rather than using the tracker's stored currentState.
     */
    private static boolean holds(ListenersHost tracker) {
        return Boolean.TRUE.equals(tracker.readState());
    }
}
