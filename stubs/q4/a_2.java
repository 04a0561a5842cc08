/*
 * Stand-in for an R8-renamed class of firebase-crashlytics (not served), as the merged library
 * pieces name it: the breadcrumb source (l registers the receiver).
 */
package q4;

public interface a_2 {
    void l(r4.o_2 receiver);
}
