/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: HttpContext.
 */
package t6;

public interface a_2 {
}
