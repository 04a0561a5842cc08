/*
 * Stand-in for an R8-renamed shared placeholder object that the merged DelegateHolder starts most
 * kinds with.
 */
package defaults;

public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
