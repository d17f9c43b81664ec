// Stand-in for Room's RoomSQLiteQuery (renamed): a pooled query whose arguments are bound by position.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class prn_2 implements SupportSQLiteQuery {
    private static final int POOL_LIMIT = 15;
    private static final ArrayDeque<prn_2> POOL = new ArrayDeque<>();

    private String sql;
    private Object[] args;

    private prn_2(int capacity) {
        args = new Object[capacity + 1];
    }

    /** acquire: a query for sql with argCount arguments, reused from the pool when one is large enough. */
    public static prn_2 COZ(int argCount, String sql) {
        synchronized (POOL) {
            for (Iterator<prn_2> it = POOL.iterator(); it.hasNext(); ) {
                prn_2 q = it.next();
                if (q.args.length > argCount) {
                    it.remove();
                    q.init(argCount, sql);
                    return q;
                }
            }
        }
        prn_2 q = new prn_2(argCount);
        q.init(argCount, sql);
        return q;
    }

    private void init(int argCount, String sql) {
        this.sql = sql;
        java.util.Arrays.fill(args, null);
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

    public void release() {
        synchronized (POOL) {
            if (POOL.size() < POOL_LIMIT) POOL.add(this);
        }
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
