// Stand-in for Room's EntityInsertionAdapter (renamed): binds an entity into a compiled INSERT and runs it.
package androidx.room;

import sqlite.SqlStatement;

public abstract class YhXde_2<T> {
    protected final nJH_2 database;
    private SqlStatement statement;

    public YhXde_2(nJH_2 database) {
        this.database = database;
    }

    /** The INSERT statement's SQL. */
    protected abstract String createQuery();

    protected abstract void bind(SqlStatement statement, T entity);

    /** insert */
    public final void YJN(T entity) {
        SqlStatement s;
        synchronized (this) {
            if (statement == null) statement = database.YJMde().getWritableDatabase().compileStatement(createQuery());
            s = statement;
        }
        synchronized (s) {
            s.statement.clearBindings();
            bind(s, entity);
            s.executeInsert();
        }
    }
}
