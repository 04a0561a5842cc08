/*
 * Stand-in for Apache HttpCore's HttpParams (BasicHttpParams) under the name R8 gave it in the
 * library pieces (http/*).
 */
package s6;

import java.util.HashMap;

public final class a_2 implements Cloneable {
    public HashMap parameters = new HashMap();

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        a_2 copy = (a_2) super.clone();
        copy.parameters = new HashMap(parameters);
        return copy;
    }
}
