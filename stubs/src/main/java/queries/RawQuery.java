// Stand-in for androidx.sqlite's SimpleSQLiteQuery: a query given as its SQL alone.
package queries;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class RawQuery implements SupportSQLiteQuery {
    private final String sql;

    public RawQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return sql;
    }

    /** The SQL holds no placeholders, so there is nothing to bind. */
    @Override
    public void bindTo(SQLiteProgram program) {
    }
}
