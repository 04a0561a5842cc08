/*
 * Stand-in for OkHttp's Android10SocketAdapter under the name R8 gave it in the library pieces
 * (app.tls.AndroidTlsPlatform): TLS extensions through Android 10's SSLSockets API.
 */
package W7;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class a_2 implements m_2 {
    @Override
    public boolean a(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public String b(SSLSocket sslSocket) {
        // UnsupportedOperationException is not caught here, whereas OkHttp's adapter returns null
        // for it.
        String protocol = sslSocket.getApplicationProtocol();
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }

    @Override
    public boolean c() {
        return a.A();
    }

    @Override
    public void d(SSLSocket sslSocket, String hostname, List protocols) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
        SSLParameters parameters = sslSocket.getSSLParameters();
        List<String> names = new ArrayList<>();
        for (Object protocol : protocols) {
            if (!String.valueOf(protocol).equals("http/1.0")) {
                names.add(String.valueOf(protocol));
            }
        }
        // An IllegalArgumentException passes straight through, where OkHttp rethrows it as an
        // IOException.
        parameters.setApplicationProtocols(names.toArray(new String[0]));
        sslSocket.setSSLParameters(parameters);
    }

    /** The companion: isSupported is A(). */
    public static final class a {
        private a() {
        }

        /** On Android 10 (API 29) and later. */
        public static boolean A() {
            return "Dalvik".equals(System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29;
        }
    }
}
