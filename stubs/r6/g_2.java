/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: HttpResponse; t() is its
 * status line (b the status code).
 */
package r6;

public class g_2 {
    public final StatusLine statusLine;

    public g_2(int statusCode) {
        statusLine = new StatusLine(statusCode);
    }

    public StatusLine t() {
        return statusLine;
    }

    /**
     * Code only; HttpCore's status line also carries version and reason.
     */
    public static final class StatusLine {
        public final int b;

        public StatusLine(int statusCode) {
            b = statusCode;
        }
    }
}
