// Stand-in for WorkManager's OneTimeWorkRequest (renamed): id, spec and tags of one piece of work.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class NJJhy_2 {
    private final UUID id;
    private final WorkSpec workSpec;
    private final Set<String> tags;

    NJJhy_2(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    public UUID getId() {
        return id;
    }

    public WorkSpec getWorkSpec() {
        return workSpec;
    }

    public Set<String> getTags() {
        return tags;
    }
}
