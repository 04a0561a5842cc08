/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: HttpClientContext.adapt
 * (c).
 */
package W5;

public final class a_2 {
    private a_2() {
    }

    public static t6.e_2 c(t6.a_2 context) {
        return context instanceof t6.e_2 ? (t6.e_2) context : new t6.e_2();
    }
}
