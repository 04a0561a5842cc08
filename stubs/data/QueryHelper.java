/*
 * Stand-in for an R8-renamed Room runtime class (the merged WorkManager DAO code in ResultHandler
 * names it so): DBUtil.query.
 */
package data;

import android.database.Cursor;

public final class QueryHelper {
    private QueryHelper() {
    }

    public static Cursor query(RoomDatabase db, RoomSqlQuery query) {
        return db.database.rawQuery(query.sql, query.args);
    }
}
