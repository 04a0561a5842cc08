/*
 * Stand-in for the mobile HttpClient's ConnectTimeoutException thrown by
 * app.net.PlainSocketFactory.
 */
package app.errors;

import java.io.InterruptedIOException;

public class ConnectTimeoutException extends InterruptedIOException {
    public ConnectTimeoutException(String message) {
        super(message);
    }
}
