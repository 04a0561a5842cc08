/*
 * Stand-in for OkHttp's SocketAdapter under the name R8 gave it in the library pieces
 * (app.tls.AndroidTlsPlatform).
 */
package W7;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface m_2 {
    /** matchesSocket */
    boolean a(SSLSocket sslSocket);

    /** getSelectedProtocol */
    String b(SSLSocket sslSocket);

    /** isSupported */
    boolean c();

    /** configureTlsExtensions */
    void d(SSLSocket sslSocket, String hostname, List protocols);
}
