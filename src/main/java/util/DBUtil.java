/*
 * Two thin helpers over Room: running a query with no cancellation signal, and resolving a column
 * index by name.
 */
package util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/** Query helpers of the work database. */
public final class DBUtil {
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query) {
        return database.query(query, null);
    }

    public static int columnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        // A name that isn't found as given is retried wrapped in backquotes. If it is still
        // missing, getColumnIndexOrThrow throws instead of returning -1.
        return index >= 0 ? index : cursor.getColumnIndexOrThrow("`" + name + "`");
    }
}
