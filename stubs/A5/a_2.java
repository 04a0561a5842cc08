/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: CompletedCallback.
 */
package A5;

/**
 * Callback taking one Exception.
 */
public interface a_2 {
    void e(Exception error);
}
