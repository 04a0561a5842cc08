/*
 * Stand-in for the mobile HttpClient's connection parameters (HttpParams) read by
 * app.net.PlainSocketFactory: named values with defaults.
 */
package app.params;

import java.util.HashMap;
import java.util.Map;

public class HttpParameters {
    private final Map<String, Object> values = new HashMap<>();

    public HttpParameters set(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public boolean getBooleanParameter(String name, boolean defaultValue) {
        Object value = values.get(name);
        // Here a value of another type yields the default, while HttpClient's AbstractHttpParams
        // casts it and throws ClassCastException.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** Called with the default first. */
    public int getIntParameter(int defaultValue, String name) {
        Object value = values.get(name);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
