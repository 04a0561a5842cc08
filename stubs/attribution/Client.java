/*
 * Stand-in for an R8-renamed class of the Facebook SDK's app events (not served), as the merged
 * DelegateHolder names it: AttributionIdentifiers.
 */
package attribution;

public class Client {
    public String attributionId;
}
