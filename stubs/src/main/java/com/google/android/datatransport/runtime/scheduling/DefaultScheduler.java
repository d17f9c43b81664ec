// Stand-in for datatransport's DefaultScheduler: the registered backends and the store of events waiting to be sent.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final SynchronizationGuard guard = new SynchronizationGuard();
    /** Events persisted per context, waiting for upload. */
    public final Map<TransportContext, List<EventInternal>> eventStore = new HashMap<>();

    public void persist(TransportContext context, EventInternal event) {
        eventStore.computeIfAbsent(context, c -> new ArrayList<>()).add(event);
    }
}
