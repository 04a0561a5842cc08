/*
 * Stand-in for an R8-renamed Room runtime class (the merged WorkManager DependencyDao code in
 * ServiceAdapter names it so): RoomSQLiteQuery (g acquire, n bindString, y bindNull, h release).
 */
package D0;

public class F_2 extends data.RoomSqlQuery {
    public F_2(int argCount, String sql) {
        super(argCount, sql);
    }

    public static F_2 g(int argCount, String sql) {
        // A new query is built on every call, unlike Room's acquire, which reuses a pooled query
        // when one is big enough.
        return new F_2(argCount, sql);
    }

    public void n(int index, String value) {
        bindString(index, value);
    }

    public void y(int index) {
        args[index - 1] = null;
    }

    public void h() {
        release();
    }
}
