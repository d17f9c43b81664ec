// Stand-in for Room's InvalidationTracker.ObservedTableTracker: per table, how many observers watch it and whether its trigger exists.
package androidx.room;

import java.util.Arrays;

public final class ObservedTableTracker {
    public final long[] tableObservers;
    public final boolean[] triggerStates;
    public boolean needsSync;

    public ObservedTableTracker(int tableCount) {
        tableObservers = new long[tableCount];
        triggerStates = new boolean[tableCount];
    }

    /** resetTriggerState: after the database reopens no trigger is assumed to exist. */
    public synchronized void YhZ() {
        Arrays.fill(triggerStates, false);
        needsSync = true;
    }
}
