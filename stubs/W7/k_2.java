/*
 * Stand-in for OkHttp's DeferredSocketAdapter.Factory under the name R8 gave it in the library
 * pieces (app.tls.AndroidTlsPlatform).
 */
package W7;

import javax.net.ssl.SSLSocket;

public interface k_2 {
    boolean matchesSocket(SSLSocket sslSocket);

    m_2 create(SSLSocket sslSocket);
}
