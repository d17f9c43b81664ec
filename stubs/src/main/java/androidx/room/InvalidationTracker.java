// Stand-in for Room's InvalidationTracker: the modification log table, its cleanup statement and the observers.
package androidx.room;

import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import iteration.EntryIterator;
import java.util.Arrays;
import java.util.HashSet;
import sqlite.Database;
import sqlite.SqlStatement;

public class InvalidationTracker {
    /** An observer of some tables. */
    public abstract static class Observer {
        // The tables are handed to the observer's wrapper (ObserverWrapper).
        protected Observer(String... tables) {
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    /** Observers and their wrappers; iterated over a snapshot. */
    public static final class ObserverMap extends LinkedHashMap<Observer, InvalidationTracker.ObserverWrapper> implements Iterable<Map.Entry<Observer, InvalidationTracker.ObserverWrapper>> {
        @Override
        public Iterator<Map.Entry<Observer, InvalidationTracker.ObserverWrapper>> iterator() {
            return new EntryIterator<>(this);
        }
    }

    /** The database. */
    public final RoomDatabase database;
    /** Set when a refresh is pending. */
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    /** Resets the invalidated flags; made on initialization. */
    public volatile SqlStatement cleanupStatement;
    public final ObserverMap observerMap = new ObserverMap();
    /** Lock for initialized and observedTableTracker. */
    public final Object trackerLock = new Object();
    /** Whether the log table and statement are set up. */
    public volatile boolean initialized;
    public final InvalidationTracker.ObservedTableTracker observedTableTracker;

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        this.database = database;
        this.observedTableTracker = new InvalidationTracker.ObservedTableTracker(tableNames.length);
    }

    /** Sets up the log table once; false when that fails. */
    public boolean ensureInitialization() {
        synchronized (trackerLock) {
            if (initialized) return true;
            try {
                Database db = database.getOpenHelper().getWritableDatabase();
                db.database.execSQL("PRAGMA temp_store = MEMORY;");
                db.database.execSQL("PRAGMA recursive_triggers='ON';");
                db.database.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
                initialized = true;
            } catch (RuntimeException e) {
                Log.e("ROOM", "database is not initialized even though it is open", e);
            }
            return initialized;
        }
    }

    // Per table, how many observers watch it and whether its trigger exists.
    public static final class ObservedTableTracker {
        public final long[] tableObservers;
        public final boolean[] triggerStates;
        public boolean needsSync;

        public ObservedTableTracker(int tableCount) {
            tableObservers = new long[tableCount];
            triggerStates = new boolean[tableCount];
        }

        /** After the database reopens no trigger is assumed to exist. */
        public synchronized void resetTriggerState() {
            Arrays.fill(triggerStates, false);
            needsSync = true;
        }
    }

    // Tells one observer which of its tables changed.
    public static final class ObserverWrapper {
        public final InvalidationTracker.Observer observer;
        public final int[] tableIds;
        public final String[] tableNames;

        public ObserverWrapper(InvalidationTracker.Observer observer, int[] tableIds, String[] tableNames) {
            this.observer = observer;
            this.tableIds = tableIds;
            this.tableNames = tableNames;
        }

        /** Calls the observer with the names of its tables among the invalidated ids. */
        public void notifyByTableInvalidStatus(Set<Integer> invalidatedTableIds) {
            Set<String> names = new HashSet<>();
            for (int i = 0; i < tableIds.length; i++) {
                if (invalidatedTableIds.contains(tableIds[i])) names.add(tableNames[i]);
            }
            if (!names.isEmpty()) observer.onInvalidated(names);
        }
    }
}
