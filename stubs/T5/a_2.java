/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: AuthenticationStrategy.
 */
package T5;

public interface a_2 {
}
