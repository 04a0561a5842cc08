/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: a callback that releases its resources.
 */
package asynccallback;

public interface ChannelHandler {
    void releaseResources();
}
