/*
 * Stand-in for an R8-renamed class of the Facebook SDK's app events (not served), as the merged
 * DelegateHolder names it: AppEvent.
 */
package events;

public class EventItem {
    public final String name;

    public EventItem(String name) {
        this.name = name;
    }
}
