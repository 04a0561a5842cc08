/*
 * Stand-in for an R8-renamed class of firebase-crashlytics (not served), as the merged library
 * pieces name it: the task that writes one breadcrumb with its time.
 */
package r4;

public class k_2 implements Runnable {
    public final n_2 log;
    public final long time;
    public final String message;

    public k_2(n_2 log, long time, String message) {
        this.log = log;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        log.breadcrumbs.add(time + " " + message);
    }
}
