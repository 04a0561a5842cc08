/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: HttpClientContext (b
 * reads, h sets an attribute).
 */
package t6;

import java.util.HashMap;

public class e_2 implements a_2 {
    private final HashMap<String, Object> attributes = new HashMap<>();

    public Object b(Class<?> type, String name) {
        Object value = attributes.get(name);
        // A value of another type gives null here, unlike HttpClientContext, whose cast throws.
        return type.isInstance(value) ? value : null;
    }

    public void h(Object value, String name) {
        attributes.put(name, value);
    }
}
