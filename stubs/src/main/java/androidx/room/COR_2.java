// Stand-in for Room's InvalidationTracker (renamed): the modification log table, its cleanup statement and the observers.
package androidx.room;

import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import iteration.EntryIterator;
import sqlite.Database;
import sqlite.SqlStatement;

public class COR_2 {
    /** An observer of some tables. */
    public abstract static class Observer {
        // The tables are handed to the observer's wrapper (cOPde_2).
        protected Observer(String... tables) {
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    /** Observers and their wrappers; iterated over a snapshot. */
    public static final class ObserverMap extends LinkedHashMap<Observer, cOPde_2> implements Iterable<Map.Entry<Observer, cOPde_2>> {
        @Override
        public Iterator<Map.Entry<Observer, cOPde_2>> iterator() {
            return new EntryIterator<>(this);
        }
    }

    /** The database. */
    public final nJH_2 aux;
    /** Set when a refresh is pending. */
    public final AtomicBoolean YJN = new AtomicBoolean(false);
    /** Resets the invalidated flags; made on initialization. */
    public volatile SqlStatement YJKfr;
    public final ObserverMap coJ = new ObserverMap();
    /** Lock for YJMde and EJFgt. */
    public final Object cOPde = new Object();
    /** Whether the log table and statement are set up. */
    public volatile boolean YJMde;
    public final ObservedTableTracker EJFgt;

    public COR_2(nJH_2 database, String... tableNames) {
        this.aux = database;
        this.EJFgt = new ObservedTableTracker(tableNames.length);
    }

    /** ensureInitialization: sets up the log table once; false when that fails. */
    public boolean Ahx() {
        synchronized (cOPde) {
            if (YJMde) return true;
            try {
                Database db = aux.YJMde().getWritableDatabase();
                db.database.execSQL("PRAGMA temp_store = MEMORY;");
                db.database.execSQL("PRAGMA recursive_triggers='ON';");
                db.database.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                YJKfr = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
                YJMde = true;
            } catch (RuntimeException e) {
                Log.e("ROOM", "database is not initialized even though it is open", e);
            }
            return YJMde;
        }
    }
}
