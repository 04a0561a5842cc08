/*
 * Stand-in for Apache HttpCore's HttpException (net.torbeto exceptions): a violation of the HTTP
 * protocol.
 */
package request;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
