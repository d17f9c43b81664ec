// Stand-in for Room's EntityInsertionAdapter: binds an entity into a compiled INSERT and runs it.
package androidx.room;

import sqlite.SqlStatement;

public abstract class EntityInsertionAdapter<T> {
    protected final RoomDatabase database;
    private SqlStatement statement;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    /** The INSERT statement's SQL. */
    protected abstract String createQuery();

    protected abstract void bind(SqlStatement statement, T entity);

    public final void insert(T entity) {
        SqlStatement s;
        synchronized (this) {
            if (statement == null) statement = database.getOpenHelper().getWritableDatabase().compileStatement(createQuery());
            s = statement;
        }
        synchronized (s) {
            s.statement.clearBindings();
            bind(s, entity);
            s.executeInsert();
        }
    }
}
