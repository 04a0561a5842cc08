/*
 * Stand-in for OkHttp's AndroidSocketAdapter under the name R8 gave it in the library pieces
 * (app.tls.AndroidTlsPlatform reads its factory for Play Services' provider): sets session
 * tickets, the host name and ALPN on a provider's socket class by reflection.
 */
package W7;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class e_2 implements m_2 {
    /** playProviderFactory */
    public static final F1.a_2 f = new F1.a_2("com.google.android.gms.org.conscrypt");

    public final Class socketClass;

    public e_2(Class socketClass) {
        this.socketClass = socketClass;
    }

    @Override
    public boolean a(SSLSocket sslSocket) {
        return socketClass.isInstance(sslSocket);
    }

    @Override
    public String b(SSLSocket sslSocket) {
        try {
            byte[] protocol = (byte[]) socketClass.getMethod("getAlpnSelectedProtocol").invoke(sslSocket);
            return protocol != null ? new String(protocol, StandardCharsets.UTF_8) : null;
        } catch (ReflectiveOperationException e) {
            // Gives null here, whereas OkHttp throws AssertionError for a reflective failure.
            return null;
        }
    }

    @Override
    public boolean c() {
        // Always true here, unlike OkHttp, where it holds only on Android below API 30.
        return true;
    }

    @Override
    public void d(SSLSocket sslSocket, String hostname, List protocols) {
        try {
            // Runs on any socket; OkHttp first checks matchesSocket.
            socketClass.getMethod("setUseSessionTickets", boolean.class).invoke(sslSocket, true);
            if (hostname != null) {
                socketClass.getMethod("setHostname", String.class).invoke(sslSocket, hostname);
            }
            // ALPN wire format: each protocol name preceded by its length; HTTP/1.0 is not offered.
            ByteArrayOutputStream alpn = new ByteArrayOutputStream();
            for (Object protocol : protocols) {
                String name = String.valueOf(protocol);
                if (!name.equals("http/1.0")) {
                    alpn.write(name.length());
                    alpn.writeBytes(name.getBytes(StandardCharsets.UTF_8));
                }
            }
            socketClass.getMethod("setAlpnProtocols", byte[].class).invoke(sslSocket, (Object) alpn.toByteArray());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
