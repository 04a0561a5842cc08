/*
 * Stand-in for an R8-renamed class of the Facebook SDK's app events (not served), as the merged
 * DelegateHolder names it: PersistedEvents, the events by access-token/app pair.
 */
package events;

import java.util.HashMap;

public class EventBatch {
    public final HashMap eventsByKey = new HashMap();
}
