/*
 * Stand-in for OkHttp's socket-adapter factory for a provider package (AndroidSocketAdapter
 * .factory(packageName)) under the name R8 gave it in the library pieces (app.tls
 * .AndroidTlsPlatform): it matches the provider's sockets and adapts them by reflection.
 */
package F1;

import javax.net.ssl.SSLSocket;

public final class a_2 implements W7.k_2 {
    public final String packageName;

    public a_2(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocket.getClass().getName().startsWith(packageName + ".");
    }

    @Override
    public W7.m_2 create(SSLSocket sslSocket) {
        // The adapter uses the socket's own class, whereas OkHttp walks up to its
        // OpenSSLSocketImpl superclass.
        return new W7.e_2(sslSocket.getClass());
    }
}
