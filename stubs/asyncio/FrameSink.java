/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: the receiver of parsed data.
 */
package asyncio;

public interface FrameSink {
    void onDataReceived(Object data);
}
