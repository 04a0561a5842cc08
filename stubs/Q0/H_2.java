/*
 * Stand-in for an R8-renamed precondition helper (play-services-basement
 * Preconditions.checkNotNull) as the merged library pieces call it (z).
 */
package Q0;

public final class H_2 {
    private H_2() {
    }

    public static Object z(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
