// Stand-in for a datatransport WorkInitializer lambda: the critical section that schedules uploads (kind 13).
package guard;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class GuardedTask implements SynchronizationGuard.CriticalSection<Object> {
    public final WorkInitializer initializer;

    /** kind names the lambda; 13, the only one built, is this one. */
    public GuardedTask(WorkInitializer initializer, int kind) {
        this.initializer = initializer;
    }

    /** ensureContextsScheduled: one upload per context that has stored events. */
    @Override
    public Object execute() {
        initializer.scheduledUploads.addAll(initializer.scheduler.eventStore.keySet());
        return null;
    }
}
