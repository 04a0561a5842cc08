/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: BasicAuthCache (a the
 * map, a() the key of a host).
 */
package k6;

import java.util.HashMap;

public class c_2 {
    public final HashMap a = new HashMap();

    /**
     * Unlike BasicAuthCache, no default port is filled in.
     */
    public R5.j_2 a(R5.j_2 host) {
        return host;
    }
}
