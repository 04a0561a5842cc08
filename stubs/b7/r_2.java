/*
 * Stand-in for kotlin.collections.EmptyMap under the name R8 gave it in the library pieces
 * (app.defaults.DefaultMaps).
 */
package b7;

import java.util.Collections;
import java.util.Map;

public final class r_2 {
    /** EmptyMap.INSTANCE: the one empty, read-only map. */
    public static final Map a = Collections.emptyMap();

    private r_2() {
    }
}
