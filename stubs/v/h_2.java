/*
 * Stand-in for R8's enum-unboxing helper: c() turns a 1-based enum value into its ordinal.
 */
package v;

public final class h_2 {
    private h_2() {
    }

    public static int c(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
