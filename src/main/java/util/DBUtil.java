package util;

import android.database.Cursor;

import androidx.room.nJH_2;
import androidx.room.prn_2;

/** Query helpers of the work database. */
public final class DBUtil {
    public static Cursor query(nJH_2 database, prn_2 query) {
        return database.COR(query, null);
    }

    public static int columnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? index : cursor.getColumnIndexOrThrow("`" + name + "`");
    }
}
