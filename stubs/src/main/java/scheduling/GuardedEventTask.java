// Stand-in for a datatransport DefaultScheduler lambda: the critical section that stores a decorated event (kind 0).
package scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class GuardedEventTask implements SynchronizationGuard.CriticalSection<Object> {
    public final DefaultScheduler scheduler;
    public final TransportContext context;
    public final EventInternal event;

    /** kind names the lambda; 0, the only one built, is this one. */
    public GuardedEventTask(DefaultScheduler scheduler, int kind, TransportContext context, EventInternal event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public Object execute() {
        scheduler.persist(context, event);
        return null;
    }
}
