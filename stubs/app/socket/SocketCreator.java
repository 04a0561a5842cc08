/*
 * Stand-in for the mobile HttpClient's socket-factory interface merged into
 * app.net.PlainSocketFactory; no app job runs it.
 */
package app.socket;

import java.io.IOException;
import java.net.Socket;

public interface SocketCreator {
    Socket createSocket() throws IOException;

    Socket createPlainSocket() throws IOException;

    boolean isLayered(Socket socket);
}
