/*
 * Stand-in for Picasso's Priority ordering (Priority.ordinal) as app.imageloader.PriorityFutureTask
 * uses it: priorities are ints, a higher one ranks higher.
 */
package util;

public final class PriorityOrder {
    private PriorityOrder() {
    }

    public static int rank(int priority) {
        return priority;
    }
}
