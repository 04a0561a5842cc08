/*
 * Stand-in for kotlin.collections' listOfNotNull(vararg) under the name R8 gave it in the library
 * pieces (app.tls.AndroidTlsPlatform).
 */
package b7;

import java.util.ArrayList;

public final class j_2 {
    private j_2() {
    }

    /** The non-null elements of the array, in order. */
    public static ArrayList B(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
