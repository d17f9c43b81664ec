package app.runner;

import app.work.store.WorkStore;
import model.InstagramResponseTypeToken;

/** Moves a running work into the foreground: its spec store and the foreground registry. */
public final class WorkForegroundUpdater {
    public final InstagramResponseTypeToken store;
    public final Object registry;

    public WorkForegroundUpdater(InstagramResponseTypeToken store, WorkStore registry) {
        this.store = store;
        this.registry = registry;
    }
}
