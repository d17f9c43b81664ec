// Stand-in for WorkManager's OneTimeWorkRequest: spec and tags of one piece of work.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;

public final class OneTimeWorkRequest {
    private final WorkSpec workSpec;
    private final Set<String> tags;

    OneTimeWorkRequest(WorkSpec workSpec, Set<String> tags) {
        this.workSpec = workSpec;
        this.tags = tags;
    }

    public WorkSpec getWorkSpec() {
        return workSpec;
    }

    public Set<String> getTags() {
        return tags;
    }

    // Builds a one-time work request.
    public static final class Builder extends WorkRequestBuilder {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }
    }
}
