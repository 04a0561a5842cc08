/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: a socket session that sends requests and takes an end listener.
 */
package async;

import connectivity.ConnectionListener;

import settings.PendingRequest;

public interface Session {
    void send(PendingRequest request);

    void addListener(ConnectionListener listener);
}
