/*
 * Stand-in for AndroidAsync's DNS lookup handle (R8-renamed, not served): holds the pending
 * request.
 */
package lookup;

public class LookupHandle {
    public Object request;
}
