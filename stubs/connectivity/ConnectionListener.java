/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: the proxy-connect end callback.
 */
package connectivity;

public interface ConnectionListener {
    void onProxyFailure(Exception error);
}
