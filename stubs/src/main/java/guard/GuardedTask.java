// Stand-in for a datatransport WorkInitializer lambda (renamed): the critical section that schedules uploads (kind 13).
package guard;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class GuardedTask implements SynchronizationGuard.CriticalSection<Object> {
    public final WorkInitializer initializer;
    public final int kind;

    public GuardedTask(WorkInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    /** ensureContextsScheduled: one upload per context that has stored events. */
    @Override
    public Object execute() {
        initializer.scheduledUploads.addAll(initializer.scheduler.eventStore.keySet());
        return null;
    }
}
