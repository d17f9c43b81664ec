package app.work.model;

import androidx.room.RoomDatabase;

import sqlite.SqlStatement;

/**
 * A prepared delete of SystemIdInfo rows: kind 0 removes one generation of a work spec, kind 1
 * every generation of it. The arguments are bound by position.
 */
public final class RemoveSystemIdInfoStatement {
    public final WorkStoreHelper owner;
    public final RoomDatabase database;
    public final int kind;

    public RemoveSystemIdInfoStatement(WorkStoreHelper owner, RoomDatabase database, int kind) {
        this.owner = owner;
        this.database = database;
        this.kind = kind;
    }

    public String createQuery() {
        return kind == 0 ? "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?" : "DELETE FROM SystemIdInfo where work_spec_id=?";
    }

    /** Deletes the rows of workSpecId (and of generation for kind 0); returns how many went. */
    public int delete(String workSpecId, int generation) {
        SqlStatement statement = database.getOpenHelper().getWritableDatabase().compileStatement(createQuery());
        statement.bindString(1, workSpecId);
        if (kind == 0) statement.bindLong(2, generation);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int rows = statement.executeUpdate();
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
        }
    }
}
