/*
 * Stand-in for an R8-renamed class of the Facebook SDK's app events (not served), as the merged
 * DelegateHolder names it: AppEventStore, with the identifiers it uses.
 */
package events;

import sdk.Identifiers;

public class EventStore {
    public static final Identifiers identifiers = new Identifiers();
}
