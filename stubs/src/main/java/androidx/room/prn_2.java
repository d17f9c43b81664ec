// Stand-in for Room's RoomSQLiteQuery (renamed): a query whose arguments are bound by position.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class prn_2 implements SupportSQLiteQuery {
    private final String sql;
    // arguments by 1-based position
    private final Object[] args;

    private prn_2(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    /** acquire: a query for sql with argCount arguments. */
    public static prn_2 COZ(int argCount, String sql) {
        return new prn_2(argCount, sql);
    }

    /** bindNull */
    public void COMK(int index) {
        args[index] = null;
    }

    /** bindString */
    public void PrNlo(int index, String value) {
        args[index] = value;
    }

    /** bindLong */
    public void COH1(int index, long value) {
        args[index] = value;
    }

    /** Gives the query back; there is no pool of queries here to return it to. */
    public void release() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SQLiteProgram program) {
        for (int i = 1; i < args.length; i++) {
            if (args[i] instanceof Long) program.bindLong(i, (Long) args[i]);
            else if (args[i] instanceof String) program.bindString(i, (String) args[i]);
        }
    }
}
