// Stand-in for Room's RoomDatabase: the open helper, its lock and transactions.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RoomDatabase {
    /** Held for reading while the database is used, for writing while it is closed. */
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    private final SupportSQLiteOpenHelper openHelper;

    /** Opens (creating if needed) the app database file of this name. */
    public RoomDatabase(Context context, String name) {
        sqlite.Database database = new sqlite.Database(context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null));
        this.openHelper = () -> database;
    }

    /** The open helper. */
    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    /** No suspending transaction is ever started here, so it holds. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        return openHelper.getWritableDatabase().query(query, signal);
    }
}
