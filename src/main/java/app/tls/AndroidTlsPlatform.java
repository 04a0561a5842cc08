/*
 * Android-specific TLS support that applies only on the Dalvik runtime at API level 29 or higher.
 * The constructor builds four candidate socket adapters and keeps those whose c() returns true.
 * Each per-socket call is then sent to the first kept adapter that accepts the socket. The
 * trust-manager wrapper returned by b() uses X509TrustManagerExtensions when it can and another
 * wrapper otherwise, and cleartext checks go to the system network security policy.
 */
package app.tls;

import V7.l_2;
import W7.m_2;

import a7.B_2;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidTlsPlatform extends l_2 {

    public static final M7.e_2 COMPANION;

    /**
     * True only when java.vm.name is exactly Dalvik and the SDK level is at least 29; any other VM
     * or an older Android release gives false.
     */
    public static final boolean IS_SUPPORTED = (kotlin.jvm.internal.Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29);

    // Socket adapters that are supported on this runtime
    public final ArrayList socketAdapters;

    static {
        M7.e_2 companion = new M7.e_2(20, 0);

        COMPANION = companion;
    }

    public AndroidTlsPlatform() {
        m_2[] adapters = new m_2[4];
        // The first slot stays null when W7.a_2.a.A() returns false; slot order matters because
        // d() and f() take the first adapter that matches.
        adapters[0] = W7.a_2.a.A() ? new W7.a_2() : null;
        F1.a_2 defaultFactory = W7.e_2.f;
        adapters[1] = new W7.l_2(defaultFactory);
        // Merged factory objects are told apart by their selector value
        W7.k_2 thirdFactory;
        switch (W7.j_2.a.a) {
            case 25:
                thirdFactory = W7.g_2.b;
                break;
            default:
                thirdFactory = W7.j_2.b;
                break;
        }
        adapters[2] = new W7.l_2(thirdFactory);
        W7.k_2 fourthFactory;
        switch (W7.g_2.a.a) {
            case 25:
                fourthFactory = W7.g_2.b;
                break;
            default:
                fourthFactory = W7.j_2.b;
                break;
        }
        adapters[3] = new W7.l_2(fourthFactory);
        ArrayList candidates = b7.j_2.B(adapters);

        ArrayList supportedAdapters = new ArrayList();
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            Object next = it.next();

            // Filtering keeps the array order, so later lookups still try adapters in the order
            // they were placed above.
            if (((m_2) next).c()) {
                supportedAdapters.add(next);
            }
        }


        this.socketAdapters = supportedAdapters;
    }

    @Override
    public final B_2 b(X509TrustManager x509TrustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        try {
            // The extensions constructor throws IllegalArgumentException for trust managers it
            // cannot wrap; catching it leaves the variable null, which selects the fallback below.
            X509TrustManagerExtensions created = new X509TrustManagerExtensions(x509TrustManager);
            x509TrustManagerExtensions = created;
        } catch (IllegalArgumentException unused) {
        }
        B_2 cleaner = x509TrustManagerExtensions != null ? new W7.b_2(x509TrustManager, x509TrustManagerExtensions) : null;
        if (cleaner == null) {
            cleaner = new Y7.a_2(c(x509TrustManager));
        }
        return cleaner;
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List protocols) {
        m_2 adapter;
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                adapter = null;
                break;
            }
            Object next = it.next();
            // Linear first-match search; when no adapter accepts the socket, nothing is applied
            // and the call returns quietly.
            if (((m_2) next).a(sslSocket)) {
                adapter = (m_2) next;
                break;
            }
        }
        if (adapter != null) {
            adapter.d(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final boolean h(String hostname) {
        // The answer is per host name and follows the app's network security configuration.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final String f(SSLSocket sslSocket) {
        m_2 adapter;
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                adapter = null;
                break;
            }
            Object next = it.next();
            // Same first-match lookup as d(); returns the matching adapter's b() result, or null
            // when none accepts the socket.
            if (((m_2) next).a(sslSocket)) {
                adapter = (m_2) next;
                break;
            }
        }
        if (adapter != null) {
            return adapter.b(sslSocket);
        }
        return null;
    }
}
