// Stand-in for datatransport's WorkInitializer: at start, schedules an upload for every context with stored events.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.LinkedHashSet;
import java.util.Set;

public class WorkInitializer {
    /** The guard. */
    public final SynchronizationGuard guard;
    public final DefaultScheduler scheduler;
    /** Contexts with an upload scheduled. */
    public final Set<TransportContext> scheduledUploads = new LinkedHashSet<>();

    public WorkInitializer(DefaultScheduler scheduler) {
        this.scheduler = scheduler;
        this.guard = scheduler.guard;
    }
}
