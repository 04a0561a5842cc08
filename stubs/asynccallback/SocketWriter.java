/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: ConnectCallback, given the socket or the failure.
 */
package asynccallback;

import asyncio.SocketHolder;

public interface SocketWriter {
    void complete(Exception error, SocketHolder socket);
}
