/*
 * Stand-in for an R8-renamed progress callback interface (c, j, k) that the merged CallbackHolder
 * implements with no-ops.
 */
package D3;

public interface o_2 {
    void c(int value);

    void j(int value);

    void k(int value, float fraction);
}
