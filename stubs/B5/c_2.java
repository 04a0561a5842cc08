/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: Future.
 */
package B5;

public interface c_2 {
    boolean isDone();
}
