/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: the R8-merged transform (kind 25) that a future chains.
 */
package O4;

public class z_2 {
    public final Object callback;
    public final int kind;

    public z_2(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
