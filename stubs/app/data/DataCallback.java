/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: DataCallback, given the bytes received.
 */
package app.data;

public interface DataCallback {
    void onDataReceived(Object data);
}
