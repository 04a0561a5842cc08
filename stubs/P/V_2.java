/*
 * Stand-in for androidx.core's ViewCompat under the name R8 gave it in the library pieces
 * (app.animation.AttachStateListener reads only its static map, to load the class).
 */
package P;

import java.util.WeakHashMap;

public final class V_2 {
    /** ViewCompat's map of each view to its property animator. */
    public static final WeakHashMap a = new WeakHashMap();

    private V_2() {
    }
}
