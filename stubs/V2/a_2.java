/*
 * Stand-in for an R8-renamed Room runtime class (the merged WorkManager DependencyDao code in
 * ServiceAdapter names it so): DBUtil.query (V).
 */
package V2;

import android.database.Cursor;

public final class a_2 {
    private a_2() {
    }

    public static Cursor V(D0.B_2 db, D0.F_2 query) {
        return data.QueryHelper.query(db, query);
    }
}
