/*
 * Stand-in for an R8-renamed class of WorkManager (androidx.work, not a dependency of this app),
 * as the merged ResultHandler names it: Operation.State.FAILURE with its throwable (c).
 */
package androidx.work;

import operation.ResultFactory;

public final class w_2 extends ResultFactory {
    public final Throwable c;

    public w_2(Throwable c) {
        super("FAILURE");
        this.c = c;
    }
}
