/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: PushParser, the received frames and the parse steps still
 * queued.
 */
package asyncio;

import java.util.ArrayList;
import java.util.List;

public class FrameQueue {
    public final List<Frame> frames = new ArrayList<>();
    public final List<FrameEntry> entries = new ArrayList<>();
}
