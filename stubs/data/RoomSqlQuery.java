/*
 * Stand-in for an R8-renamed Room runtime class (the merged WorkManager DAO code in ResultHandler
 * names it so): RoomSQLiteQuery, a query with its bound arguments.
 */
package data;

public class RoomSqlQuery {
    public final String sql;
    public final String[] args;

    public RoomSqlQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /**
     * Builds a new query each time; Room reuses pooled ones, which release returns.
     */
    public static RoomSqlQuery acquire(int argCount, String sql) {
        return new RoomSqlQuery(argCount, sql);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
    }
}
