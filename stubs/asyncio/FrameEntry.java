/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: a queued parse step (byte count, callback).
 */
package asyncio;

public class FrameEntry {
    public final int length;
    public final Object callback;

    public FrameEntry(int length, Object callback) {
        this.length = length;
        this.callback = callback;
    }
}
