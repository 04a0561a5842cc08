/*
 * Stand-in for an R8-renamed class of WorkManager (androidx.work, not a dependency of this app),
 * as the merged ResultHandler names it: Operation, with its IN_PROGRESS state (m).
 */
package androidx.work;

import operation.ResultFactory;

public interface z_2 {
    ResultFactory m = new ResultFactory("IN_PROGRESS");
}
