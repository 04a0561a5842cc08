/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: a connection with its releasable callback.
 */
package asyncio;

public class ConnectionState {
    public Releasable callback;

    public interface Releasable {
        void release();
    }
}
