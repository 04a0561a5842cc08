/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: CompletedCallback.
 */
package async;

public interface FailureHandler {
    void handleException(Exception error);
}
