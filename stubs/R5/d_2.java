/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: Header.
 */
package R5;

public class d_2 {
    public final String name;
    public final String value;

    public d_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
