package app.work.model;

import attribution.AttributionStore;
import session.SessionData;

/** Holds the current session data beside the attribution store it belongs to. */
public final class InfluenceHolder {
    public final AttributionStore store;
    public SessionData sessionData;

    public InfluenceHolder(AttributionStore store) {
        this.store = store;
    }
}
