/*
 * Stand-in for OkHttp's Platform under the name R8 gave it in the library pieces
 * (app.tls.AndroidTlsPlatform extends it): the TLS set-up of the runtime, with the plain defaults.
 */
package V7;

import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public abstract class l_2 {
    /** buildCertificateChainCleaner */
    public a7.B_2 b(X509TrustManager trustManager) {
        return new Y7.a_2(c(trustManager));
    }

    /** buildTrustRootIndex: the certificates the trust manager accepts as issuers */
    public X509Certificate[] c(X509TrustManager trustManager) {
        return trustManager.getAcceptedIssuers();
    }

    /** configureTlsExtensions */
    public void d(SSLSocket sslSocket, String hostname, List protocols) {
    }

    /** getSelectedProtocol */
    public String f(SSLSocket sslSocket) {
        return null;
    }

    /** isCleartextTrafficPermitted */
    public boolean h(String hostname) {
        return true;
    }
}
