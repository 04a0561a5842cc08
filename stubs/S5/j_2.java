/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: AuthScheme (g name, a
 * processes a challenge, f complete).
 */
package S5;

public interface j_2 {
    String g();

    void a(R5.d_2 challenge) throws m_2;

    boolean f();
}
