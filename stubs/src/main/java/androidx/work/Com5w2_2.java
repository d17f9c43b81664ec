// Stand-in for WorkManager's WorkRequest.Builder (renamed): worker class, tags and input of a request.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.UUID;

public abstract class Com5w2_2 {
    public UUID id = UUID.randomUUID();
    /** The spec being built; its YhXde is the input data. */
    public WorkSpec Ahx;
    public final LinkedHashSet<String> tags = new LinkedHashSet<>();

    protected Com5w2_2(Class<? extends ListenableWorker> workerClass) {
        Ahx = new WorkSpec(id.toString(), workerClass.getName());
        tags.add(workerClass.getName());
    }

    /** addTag */
    public final Com5w2_2 aux(String tag) {
        tags.add(tag);
        return this;
    }

    /** build: the request takes this spec; the builder starts a fresh one for a next build. */
    public final NJJhy_2 Ahx() {
        NJJhy_2 request = new NJJhy_2(Ahx, new LinkedHashSet<>(tags));
        WorkSpec next = new WorkSpec((id = UUID.randomUUID()).toString(), Ahx.workerClassName);
        next.YhXde = Ahx.YhXde;
        Ahx = next;
        return request;
    }
}
