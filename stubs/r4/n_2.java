/*
 * Stand-in for an R8-renamed class of firebase-crashlytics (not served), as the merged library
 * pieces name it: the breadcrumb log with its background worker (e.h submits a task).
 */
package r4;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public final Worker e = new Worker();
    public final List<String> breadcrumbs = new ArrayList<>();

    /** Runs submitted tasks one after another on the caller's thread. */
    public static final class Worker {
        public synchronized void h(Runnable task) {
            task.run();
        }
    }
}
