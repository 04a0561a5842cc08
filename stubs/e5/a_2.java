/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: an R8-merged lambda class (kind a, b the connect callback of a
 * socket connector, c).
 */
package e5;

public class a_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }
}
