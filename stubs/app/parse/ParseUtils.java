/*
 * Stand-in for the HTTP-cache library's seconds parser used by app.net.PlainSocketFactory: a
 * number of seconds, -1 when it is not one, capped at Integer.MAX_VALUE.
 */
package app.parse;

public final class ParseUtils {
    private ParseUtils() {
    }

    public static int parseSeconds(String value) {
        try {
            long seconds = Long.parseLong(value.trim());
            return seconds > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.max(seconds, 0);
        } catch (Exception e) {
            return -1;
        }
    }
}
