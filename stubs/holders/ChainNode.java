/*
 * Stand-in for a value holder of the shaded Guava MoreObjects.ToStringHelper (R8-renamed): one
 * linked value.
 */
package holders;

public final class ChainNode {
    public Object value;
    public ChainNode next;
}
