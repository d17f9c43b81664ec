// Stand-in for datatransport's SynchronizationGuard: runs critical sections one at a time.
package com.google.android.datatransport.runtime.synchronization;

public final class SynchronizationGuard {
    public interface CriticalSection<T> {
        T execute();
    }

    public synchronized <T> T runCriticalSection(CriticalSection<T> section) {
        return section.execute();
    }
}
