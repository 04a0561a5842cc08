/*
 * Stand-in for the string-building helper that R8 outlined under this name, as the library pieces
 * use it (rollout.RolloutAssignment.toString, the token refresher in ui/home/RefreshFailureListener).
 */
package A0;

/**
 * p and n append a long to text and return the string.
 */
public final class d_2 {
    private d_2() {
    }

    /** Appends the number and then the suffix, and returns the whole text. */
    public static String p(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The text followed by the number (ui/home/RefreshFailureListener's log line). */
    public static String n(String text, long value) {
        return text + value;
    }
}
