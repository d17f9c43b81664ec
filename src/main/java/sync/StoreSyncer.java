package sync;

import attribution.AttributionStore;

/** Keeps an owner in step with an attribution store: sync() copies the store's values out. */
public final class StoreSyncer {
    public final AttributionStore store;
    public final Object owner;

    public StoreSyncer(AttributionStore store, Object owner) {
        this.store = store;
        this.owner = owner;
    }

    public StoreSyncer(AttributionStore store) {
        this(store, null);
    }

    public java.util.Map<String, Object> sync() {
        return store.snapshot();
    }
}
