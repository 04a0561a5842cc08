/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: told when a connection is ready.
 */
package connection;

public interface ConnectionListener {
    void onReady(Object state);
}
