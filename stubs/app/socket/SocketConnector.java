/*
 * Stand-in for the mobile HttpClient's connecting socket-factory interface merged into
 * app.net.PlainSocketFactory; no app job runs it.
 */
package app.socket;

import app.params.HttpParameters;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public interface SocketConnector {
    Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress,
            HttpParameters params) throws IOException;

    Socket createLayeredSocket(Socket socket, String target, int port, InetAddress local, int localPort,
            HttpParameters params) throws IOException;
}
