// Stand-in for WorkManager's WorkSpec: what to run (worker class, input) and the state it reached.
package androidx.work.impl.model;

import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.HashMap;

public class WorkSpec {
    public final String id;
    public final String workerClassName;
    /** The input data. */
    public Data input = new Data(new HashMap<String, Object>());
    public volatile WorkInfo.State state = WorkInfo.State.ENQUEUED;
    public int runAttemptCount;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
