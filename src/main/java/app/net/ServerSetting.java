/*
 * Rewrites matching URLs to a configured server by keeping everything after the host and port and
 * putting the server in front.
 */
package app.net;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The setting that points the placeholder hosts the code names (https://[name].example/) at a
 * server on this machine: the system property "ai.art.server" (e.g. http://127.0.0.1:8787), used
 * for runs and tests with the stand-in server. Without it, URLs are used as written.
 */
public final class ServerSetting {
    /** A placeholder host and what follows it (the URLs may hold spaces, as the legal pages' do). */
    private static final Pattern PLACEHOLDER = Pattern.compile("https?://[^/?#]+\\.example(?::\\d+)?([/?#].*)?", Pattern.DOTALL);

    private ServerSetting() {
    }

    public static String resolve(String url) {
        // The property is read on every call, so setting it at runtime affects later calls. An
        // unset or empty property, or a null url, returns the url untouched.
        String server = System.getProperty("ai.art.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        Matcher matcher = PLACEHOLDER.matcher(url);
        if (!matcher.matches()) {
            return url;
        }
        return server.replaceAll("/+$", "") + (matcher.group(1) == null ? "" : matcher.group(1));
    }
}
