/*
 * Stand-in for OkHttp's DeferredSocketAdapter under the name R8 gave it in the library pieces
 * (app.tls.AndroidTlsPlatform): an adapter made by its factory for the first socket it matches.
 */
package W7;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class l_2 implements m_2 {
    public final k_2 factory;
    private m_2 delegate;

    public l_2(k_2 factory) {
        this.factory = factory;
    }

    private synchronized m_2 delegate(SSLSocket sslSocket) {
        if (delegate == null && factory.matchesSocket(sslSocket)) {
            delegate = factory.create(sslSocket);
        }
        return delegate;
    }

    @Override
    public boolean a(SSLSocket sslSocket) {
        return factory.matchesSocket(sslSocket);
    }

    @Override
    public String b(SSLSocket sslSocket) {
        m_2 adapter = delegate(sslSocket);
        return adapter != null ? adapter.b(sslSocket) : null;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public void d(SSLSocket sslSocket, String hostname, List protocols) {
        m_2 adapter = delegate(sslSocket);
        if (adapter != null) {
            adapter.d(sslSocket, hostname, protocols);
        }
    }
}
