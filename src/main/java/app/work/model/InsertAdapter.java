/*
 * A Room insertion adapter that writes one SystemIdInfo per entity, binding its three fields by
 * position into an insert-or-replace statement.
 */
package app.work.model;

import androidx.room.RoomDatabase;

import sqlite.SqlStatement;

/** Inserts (or replaces) a SystemIdInfo row: the system id of one work spec generation. */
public final class InsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public final WorkStoreHelper owner;
    public final int kind;

    public InsertAdapter(WorkStoreHelper owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one replaces it instead of failing.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
    }

    @Override
    protected void bind(SqlStatement statement, Object entity) {
        // Every entity must be a SystemIdInfo; any other type throws ClassCastException.
        SystemIdInfo info = (SystemIdInfo) entity;
        // A null work spec id is bound as SQL NULL; positions 1 to 3 follow the column order of
        // the query.
        if (info.workSpecId == null) statement.bindNull(1);
        else statement.bindString(1, info.workSpecId);
        statement.bindLong(2, info.generation);
        statement.bindLong(3, info.systemId);
    }
}
