/*
 * Implements several unrelated interfaces around one shared target object, and each method casts
 * that target to the type it needs. Socket creation resolves and binds addresses, applies timeouts
 * from HTTP parameters and connects; the layered path funnels into the same connect. The price
 * callback stores split parts in an activity's preferences and then posts a bridge task to its web
 * view. The directive handler records cache flags and ages on a cache-control target.
 */
package app.net;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Hashtable;

import app.parse.ParseUtils;
import app.premium.JsBridgeTask;
import app.premium.PricesCallback;
import app.util.ResultFactory;

public final class PlainSocketFactory implements CacheDirectiveHandler, app.socket.SocketConnector,
        app.socket.SocketCreator, PricesCallback, app.common.TargetHolder {
    /**
     * Methods that cast this field throw ClassCastException unless it holds the type they expect.
     */
    public final Object target;

    // mode 2 leaves the target empty, mode 5 uses a list, any other mode a table
    public PlainSocketFactory(int mode) {
        if (mode != 2) {
            if (mode != 5) {
                this.target = new Hashtable<>();
                return;
            }
            this.target = new ArrayList<>();
            return;
        }
        this.target = null;
    }

    public PlainSocketFactory(Object t) {
        this.target = t;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public boolean isLayered(Socket socket) {
        return false;
    }

    @Override
    public void onPricesLoaded(String periods) {
        // Splits on the literal "c;c", so "A c;c B" gives two parts; trailing empty parts are
        // dropped, but parts[0] always exists.
        String[] parts = periods.split("c;c");
        try {
            // Each preference write has its own try, so one failure does not skip the remaining
            // writes.
            if (parts[0] != null) {
                ((OnBoardingMainActivity) target).prefs.edit().putString("6month", parts[0]).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (parts.length > 1 && parts[1] != null) {
                ((OnBoardingMainActivity) target).prefs.edit().putString("6month_period", parts[1]).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (parts.length > 2 && parts[2] != null) {
                ((OnBoardingMainActivity) target).prefs.edit().putString("6month_trial", parts[2]).apply();
            } else {
                ((OnBoardingMainActivity) target).prefs.edit().putString("6month_trial", "").apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((OnBoardingMainActivity) target).webView.post(new JsBridgeTask(3, this, parts));
    }

    @Override
    public Socket createSocket() {
        return new Socket();
    }

    @Override
    public Socket connectSocket(Socket socket, InetSocketAddress remoteAddress,
            InetSocketAddress localAddress, app.params.HttpParameters attempt) throws IOException {
        // Checked before any socket work, so a null parameter set fails before a socket is created
        // or bound.
        ResultFactory.requireNotNull(attempt, "HTTP parameters");
        if (socket == null) {
            socket = new Socket();
        }

        if (localAddress != null) {
            // Address reuse must be set before bind to take effect, which is why it comes first.
            socket.setReuseAddress(attempt.getBooleanParameter("http.socket.reuseaddr", false));
            socket.bind(localAddress);
        }
        // Both timeouts default to 0, which java.net.Socket treats as no timeout.
        int connectionTimeout = attempt.getIntParameter(0, "http.connection.timeout");
        int soTimeout = attempt.getIntParameter(0, "http.socket.timeout");
        try {
            // The read timeout is set before connecting so it applies to the first read
            // afterwards.
            socket.setSoTimeout(soTimeout);
            socket.connect(remoteAddress, connectionTimeout);
            return socket;
        } catch (SocketTimeoutException exception) {
            // Converts a connect timeout into the HTTP client's own timeout type, with the remote
            // address in the message.
            throw new cz.msebera.android.httpclient.conn.ConnectTimeoutException("Connect to " + remoteAddress + " timed out");
        }
    }

    @Override
    public Socket createLayeredSocket(Socket socket, String target, int port,
            InetAddress local, int localPort, app.params.HttpParameters attempt) throws IOException {
        InetSocketAddress localAddress = null;
        if (local != null || localPort > 0) {
            // A non-null address with port 0 or less binds an ephemeral port, while a null address
            // with port 8080 binds the wildcard address on 8080.
            int cport = localPort <= 0 ? 0 : localPort;
            localAddress = new InetSocketAddress(local, cport);
        }
        // This checks the field rather than the host-name parameter, so an instance built with
        // mode 2 throws here.
        java.util.Objects.requireNonNull(this.target);
        // Resolves the host name, which may throw UnknownHostException before any connect.
        InetAddress remoteAddress = InetAddress.getByName(target);
        InetSocketAddress remoteSocketAddress = new InetSocketAddress(remoteAddress, port);
        return connectSocket(socket, remoteSocketAddress, localAddress, attempt);
    }

    @Override
    public Socket createPlainSocket() {
        return new Socket();
    }

    @Override
    public void applyCacheControlDirective(String directive, String parameter) {
        // Directives match case-insensitively; names not listed leave the target unchanged.
        if (directive.equalsIgnoreCase("no-cache")) {
            ((CacheControl) target).noCache = true;
        } else if (directive.equalsIgnoreCase("no-store")) {
            ((CacheControl) target).noStore = true;
        } else if (directive.equalsIgnoreCase("max-age")) {
            ((CacheControl) target).maxAgeSeconds = ParseUtils.parseSeconds(parameter);
        } else if (directive.equalsIgnoreCase("s-maxage")) {
            ((CacheControl) target).sMaxAgeSeconds = ParseUtils.parseSeconds(parameter);
        } else if (directive.equalsIgnoreCase("public")) {
            ((CacheControl) target).isPublic = true;
        } else if (directive.equalsIgnoreCase("must-revalidate")) {
            ((CacheControl) target).mustRevalidate = true;
        }
    }
}
