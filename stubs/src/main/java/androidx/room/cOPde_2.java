// Stand-in for Room's InvalidationTracker.ObserverWrapper (renamed): tells one observer which of its tables changed.
package androidx.room;

import java.util.HashSet;
import java.util.Set;

public final class cOPde_2 {
    public final COR_2.Observer observer;
    public final int[] tableIds;
    public final String[] tableNames;

    public cOPde_2(COR_2.Observer observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    /** notifyByTableInvalidStatus: calls the observer with the names of its tables among the invalidated ids. */
    public void aux(Set<Integer> invalidatedTableIds) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedTableIds.contains(tableIds[i])) names.add(tableNames[i]);
        }
        if (!names.isEmpty()) observer.onInvalidated(names);
    }
}
