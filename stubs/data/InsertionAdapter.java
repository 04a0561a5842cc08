/*
 * Stand-in for an R8-renamed Room runtime class (the merged WorkManager DAO code in ResultHandler
 * names it so): EntityInsertionAdapter.
 */
package data;

public abstract class InsertionAdapter {
    public final RoomDatabase db;

    public InsertionAdapter(RoomDatabase db) {
        this.db = db;
    }

    public abstract void insert(Object entity);
}
