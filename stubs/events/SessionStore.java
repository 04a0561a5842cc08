/*
 * Stand-in for an R8-renamed class of the Facebook SDK's app events (not served), as the merged
 * DelegateHolder names it: SessionEventsState, the events kept for one attribution.
 */
package events;

import java.util.ArrayList;
import java.util.List;

import attribution.Client;

public class SessionStore {
    public final Client attribution;
    public final String anonymousAppDeviceGUID;
    public final List<EventItem> events = new ArrayList<>();

    public SessionStore(Client attribution, String anonymousAppDeviceGUID) {
        this.attribution = attribution;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    /**
     * There is no cap here, while SessionEventsState drops events past its accumulated limit.
     */
    public synchronized void addEvent(EventItem event) {
        events.add(event);
    }
}
