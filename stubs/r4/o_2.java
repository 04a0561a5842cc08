/*
 * Stand-in for an R8-renamed class of firebase-crashlytics (not served), as the merged library
 * pieces name it: the analytics breadcrumb receiver's core (a).
 */
package r4;

public class o_2 {
    public q_2 a;
}
