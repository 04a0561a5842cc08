/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: AsyncSocket; isOpen() tells whether it is still open.
 */
package asyncio;

public interface SocketHolder {
    boolean isOpen();
}
