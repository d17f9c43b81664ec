package cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to an active resource, remembering its key and a strong copy while it is in use. */
public final class TrackedReference extends WeakReference<Object> {
    public final Object key;
    public Object resource;

    public TrackedReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
        this.resource = resource;
    }
}
