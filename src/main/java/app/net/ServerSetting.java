package app.net;

import java.net.URI;

/**
 * The setting that points the placeholder hosts the code names (https://[name].example/) at a
 * server on this machine: the system property "ai.art.server" (e.g. http://127.0.0.1:8787), used
 * for runs and tests with the stand-in server. Without it, URLs are used as written.
 */
public final class ServerSetting {
    private ServerSetting() {
    }

    public static String resolve(String url) {
        String server = System.getProperty("ai.art.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        URI uri = URI.create(url);
        String host = uri.getHost();
        if (host == null || !host.endsWith(".example")) {
            return url;
        }
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            rest += "?" + uri.getRawQuery();
        }
        return server.replaceAll("/+$", "") + rest;
    }
}
