// Stand-in for androidx.sqlite's SimpleSQLiteQuery (renamed): a query with optional fixed arguments.
package queries;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class RawQuery implements SupportSQLiteQuery {
    private final String sql;
    private final Object[] args;

    public RawQuery(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a == null) program.bindNull(i + 1);
            else if (a instanceof byte[]) program.bindBlob(i + 1, (byte[]) a);
            else if (a instanceof Float || a instanceof Double) program.bindDouble(i + 1, ((Number) a).doubleValue());
            else if (a instanceof Number) program.bindLong(i + 1, ((Number) a).longValue());
            else if (a instanceof Boolean) program.bindLong(i + 1, (Boolean) a ? 1 : 0);
            else program.bindString(i + 1, a.toString());
        }
    }
}
