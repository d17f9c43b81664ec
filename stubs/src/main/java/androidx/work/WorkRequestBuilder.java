// Stand-in for WorkManager's WorkRequest.Builder: worker class, tags and input of a request.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.UUID;

public abstract class WorkRequestBuilder {
    public UUID id = UUID.randomUUID();
    /** The spec being built; its input is the input data. */
    public WorkSpec workSpec;
    public final LinkedHashSet<String> tags = new LinkedHashSet<>();

    protected WorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
        workSpec = new WorkSpec(id.toString(), workerClass.getName());
        tags.add(workerClass.getName());
    }

    public final WorkRequestBuilder addTag(String tag) {
        tags.add(tag);
        return this;
    }

    /** The request takes this spec; the builder starts a fresh one for a next build. */
    public final OneTimeWorkRequest build() {
        OneTimeWorkRequest request = new OneTimeWorkRequest(workSpec, new LinkedHashSet<>(tags));
        WorkSpec next = new WorkSpec((id = UUID.randomUUID()).toString(), workSpec.workerClassName);
        next.input = workSpec.input;
        workSpec = next;
        return request;
    }
}
