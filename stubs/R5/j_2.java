/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: HttpHost.
 */
package R5;

public final class j_2 {
    public final String hostName;
    public final int port;
    public final String schemeName;

    public j_2(String hostName, int port, String schemeName) {
        this.hostName = hostName;
        this.port = port;
        // The scheme is kept as given, so its case counts in equals; HttpClient's HttpHost
        // lowercases it and turns null into http.
        this.schemeName = schemeName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).hostName.equalsIgnoreCase(hostName) && ((j_2) other).port == port && ((j_2) other).schemeName.equals(schemeName);
    }

    @Override
    public int hashCode() {
        return (hostName.toLowerCase(java.util.Locale.ROOT) + ":" + port + ":" + schemeName).hashCode();
    }
}
