// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper: hands out the opened database.
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
    sqlite.Database getWritableDatabase();
}
