/*
 * Stand-in for an R8-renamed class of the protobuf-lite shaded into androidx.datastore (not a
 * dependency of this app), as the merged CallbackHolder names it: Internal.checkNotNull (a).
 */
package androidx.datastore.preferences.protobuf;

public final class G_2 {
    private G_2() {
    }

    public static Object a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
