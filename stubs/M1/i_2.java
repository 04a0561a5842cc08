/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: Args (A notEmpty, E
 * notNull).
 */
package M1;

import java.util.Collection;

public final class i_2 {
    private i_2() {
    }

    public static Object E(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return value;
    }

    public static Collection A(Collection value, String name) {
        E(value, name);
        if (value.isEmpty()) {
            throw new IllegalArgumentException(name + " may not be empty");
        }
        return value;
    }
}
