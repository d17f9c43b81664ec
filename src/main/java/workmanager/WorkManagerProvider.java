package workmanager;

import android.content.Context;

import app.work.model.ExecutorHolder;
import app.work.model.WorkStoreHelper;
import model.WorkSpecDao;

/** The process-wide work runtime: its spec store and its four constraint trackers. */
public final class WorkManagerProvider {
    private static WorkManagerProvider instance;

    public final Database database = new Database();
    public final WorkStoreHelper trackers;

    /** The work database; only its spec store is used. */
    public static final class Database {
        private final WorkSpecDao workSpecs = new WorkSpecDao();

        public WorkSpecDao workSpecDao() {
            return workSpecs;
        }
    }

    private WorkManagerProvider(Context context) {
        this.trackers = new WorkStoreHelper(context, new ExecutorHolder(context));
    }

    public static synchronized WorkManagerProvider getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerProvider(context.getApplicationContext());
        }
        return instance;
    }
}
