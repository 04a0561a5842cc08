/*
 * Stand-in for OkHttp's AndroidCertificateChainCleaner under the name R8 gave it in the library
 * pieces (app.tls.AndroidTlsPlatform): cleans chains with the platform's
 * X509TrustManagerExtensions.
 */
package W7;

import android.net.http.X509TrustManagerExtensions;

import javax.net.ssl.X509TrustManager;

public final class b_2 extends a7.B_2 {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public b_2(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }
}
