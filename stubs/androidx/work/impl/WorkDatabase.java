/*
 * Stand-in for an R8-renamed class of WorkManager (androidx.work, not a dependency of this app),
 * as the merged ResultHandler names it: WorkManager's Room database.
 */
package androidx.work.impl;

public abstract class WorkDatabase extends data.RoomDatabase {
}
