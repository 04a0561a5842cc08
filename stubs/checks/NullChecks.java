/*
 * Stand-in for an R8-renamed Preconditions of play-services-basement as the merged DelegateHolder
 * calls it.
 */
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
