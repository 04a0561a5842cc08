/*
 * Stand-in for an R8-merged lambda class (kind, owner, value) that the merged ServiceAdapter
 * builds.
 */
package k0;

public class e_2 {
    public final int kind;
    public final Object owner;
    public final Object value;

    public e_2(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }
}
