/*
 * Stand-in for an R8-renamed class of Google Play services (play-services-base, not served), as
 * the merged library pieces name it: Preconditions.
 */
package util;

public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
