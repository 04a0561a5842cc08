/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: reports a failed request to its session.
 */
package async;

public interface ErrorReporter {
    void report(Exception error, Session session);
}
