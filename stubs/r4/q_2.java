/*
 * Stand-in for an R8-renamed class of firebase-crashlytics (not served), as the merged library
 * pieces name it: CrashlyticsCore (d start time, g breadcrumb source).
 */
package r4;

public class q_2 {
    public long d = System.currentTimeMillis();
    public n_2 g = new n_2();
}
