/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: the authentication
 * strategy (b the status code it answers, b() challenges, a() drops a cached scheme, d() auth
 * options).
 */
package k6;

import java.util.HashMap;
import java.util.LinkedList;

public class b_2 implements T5.a_2 {
    public final int b;
    public final String challengeHeader;

    public b_2(int statusCode, String challengeHeader) {
        b = statusCode;
        this.challengeHeader = challengeHeader;
    }

    /** The challenges of the response, by lower-case scheme name; none are read from this stand-in's responses. */
    public HashMap b(r6.g_2 response) throws S5.m_2 {
        return new HashMap();
    }

    public void a(R5.j_2 host, t6.a_2 context) {
        Object cache = context instanceof t6.e_2 ? ((t6.e_2) context).b(c_2.class, "http.auth.auth-cache") : null;
        if (cache != null) {
            ((c_2) cache).a.remove(((c_2) cache).a(host));
        }
    }

    /** The auth options for the challenges; this stand-in has no credentials to offer. */
    public LinkedList d(HashMap challenges, R5.j_2 host, r6.g_2 response, t6.a_2 context) throws S5.m_2 {
        return new LinkedList();
    }
}
