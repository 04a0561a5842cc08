/*
 * Stand-in for OkHttp's BasicCertificateChainCleaner under the name R8 gave it in the library
 * pieces (app.tls.AndroidTlsPlatform): a chain cleaner over a set of trust roots.
 */
package Y7;

import java.security.cert.X509Certificate;

/**
 * This only keeps the roots and has no clean method, unlike OkHttp's BasicCertificateChainCleaner.
 */
public final class a_2 extends a7.B_2 {
    public final X509Certificate[] trustRoots;

    public a_2(X509Certificate[] trustRoots) {
        this.trustRoots = trustRoots;
    }
}
