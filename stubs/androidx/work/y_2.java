/*
 * Stand-in for an R8-renamed class of WorkManager (androidx.work, not a dependency of this app),
 * as the merged ResultHandler names it: Operation.State.SUCCESS.
 */
package androidx.work;

import operation.ResultFactory;

public final class y_2 extends ResultFactory {
    public y_2() {
        super("SUCCESS");
    }
}
