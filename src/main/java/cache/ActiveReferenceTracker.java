package cache;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * The resources in use, by key, held weakly: a reference that the collector clears is taken off
 * the queue by the cleaner task (dispatcher kind 23) and its entry removed.
 */
public final class ActiveReferenceTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    private final Map<Object, TrackedReference> active = new HashMap<>();

    public synchronized void activate(Object key, Object resource) {
        active.put(key, new TrackedReference(key, resource, referenceQueue));
    }

    /** The resource is no longer in use: only the weak reference is left, for the collector to clear. */
    public synchronized void deactivate(Object key) {
        TrackedReference ref = active.get(key);
        if (ref != null) ref.resource = null;
    }

    public synchronized void cleanup(TrackedReference ref) {
        if (active.get(ref.key) == ref) active.remove(ref.key);
        ref.resource = null;
    }
}
