/*
 * Stand-in for the mobile HttpClient's argument check (Args.notNull) used by
 * app.net.PlainSocketFactory.
 */
package app.util;

public final class ResultFactory {
    private ResultFactory() {
    }

    public static <T> T requireNotNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return value;
    }
}
