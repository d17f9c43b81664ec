package app.runner;

import app.work.store.WorkStore;
import model.WorkSpecDao;

/** Moves a running work into the foreground: its spec store and the foreground registry. */
public final class WorkForegroundUpdater {
    public final WorkSpecDao store;
    public final WorkStore registry;

    public WorkForegroundUpdater(WorkSpecDao store, WorkStore registry) {
        this.store = store;
        this.registry = registry;
    }
}
