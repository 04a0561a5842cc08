/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it:
 * MalformedChallengeException.
 */
package S5;

public class m_2 extends Exception {
    public m_2(String message) {
        super(message);
    }
}
