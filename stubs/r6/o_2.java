/*
 * Stand-in for Apache HttpCore's HeaderGroup under the name R8 gave it in the library pieces
 * (http.AbortableRequest).
 */
package r6;

import java.util.ArrayList;

public final class o_2 implements Cloneable {
    public ArrayList headers = new ArrayList();

    /** The first header of that name, ignoring case, or null. */
    public R5.d_2 getFirstHeader(String name) {
        for (Object header : headers) {
            if (((R5.d_2) header).getName().equalsIgnoreCase(name)) {
                return (R5.d_2) header;
            }
        }
        return null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        o_2 copy = (o_2) super.clone();
        copy.headers = new ArrayList(headers);
        return copy;
    }
}
