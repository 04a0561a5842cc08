/*
 * Stand-in for an AndroidAsync socket callback (R8-renamed, not served): told about a socket
 * error.
 */
package sockets;

public interface SocketSession {
    void onError(Exception error);
}
