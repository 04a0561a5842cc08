/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: the SSL middleware that starts the TLS handshake over a connected
 * socket.
 */
package C5;

import android.net.Uri;

public class n_2 {
    public int handshakes;

    public void o(z5.l_2 socket, f_2 request, Uri uri, Object port, A5.b_2 callback) {
        handshakes++;
        // In this stub no TLS handshake happens, and the callback gets the plain socket at once,
        // whereas AndroidAsync hands it a TLS-wrapped socket after the handshake.
        callback.b(null, socket);
    }
}
