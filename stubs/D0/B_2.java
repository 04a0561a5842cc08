/*
 * Stand-in for an R8-renamed Room runtime class (the merged WorkManager DependencyDao code in
 * ServiceAdapter names it so): RoomDatabase; b() is assertNotSuspendingTransaction.
 */
package D0;

public abstract class B_2 extends data.RoomDatabase {
    public void b() {
        assertNotSuspendingTransaction();
    }
}
