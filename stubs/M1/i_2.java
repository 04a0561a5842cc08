/*
 * Stand-in for Apache HttpClient's CloneUtils and Args helpers under the name R8 gave them in the
 * library pieces (http.AbortableRequest, http.HttpEntityRequest, app.support.CallbackHolder).
 */
package M1;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public final class i_2 {
    private i_2() {
    }

    /** CloneUtils.cloneObject: a copy made by the object's public clone(), or null for null. */
    public static Object i(Object obj) throws CloneNotSupportedException {
        if (obj == null) {
            return null;
        }
        if (!(obj instanceof Cloneable)) {
            throw new CloneNotSupportedException(obj.getClass().getName());
        }
        try {
            return obj.getClass().getMethod("clone").invoke(obj);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof CloneNotSupportedException) {
                throw (CloneNotSupportedException) e.getCause();
            }
            // Other failures inside clone() become IllegalStateException here, where HttpClient's
            // CloneUtils throws an Error.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible clone() becomes CloneNotSupportedException here, where
            // HttpClient's CloneUtils throws an Error subclass.
            throw new CloneNotSupportedException(obj.getClass().getName());
        }
    }

    /** Args.notEmpty: the collection, or IllegalArgumentException naming it when null or empty. */
    public static Collection A(Collection argument, String name) {
        if (argument == null || argument.isEmpty()) {
            // Null and empty share one message here, unlike HttpClient's Args, which says "may not
            // be empty" for an empty collection.
            throw new IllegalArgumentException(name + " may not be null or empty");
        }
        return argument;
    }

    /** Args.notNull: the argument, or IllegalArgumentException naming it when null. */
    public static Object E(Object argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return argument;
    }
}
