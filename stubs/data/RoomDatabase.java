/*
 * Stand-in for an R8-renamed Room runtime class (the merged WorkManager DAO code in ResultHandler
 * names it so): RoomDatabase over an open SQLiteDatabase.
 */
package data;

import android.database.sqlite.SQLiteDatabase;

public abstract class RoomDatabase {
    public SQLiteDatabase database;

    /** Room refuses blocking calls inside a suspending transaction; there are none here. */
    public void assertNotSuspendingTransaction() {
    }

    /**
     * No main-thread check here; Room throws IllegalStateException unless main-thread queries are
     * allowed.
     */
    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
