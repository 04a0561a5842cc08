/*
 * Stand-in for Apache HttpCore's AbstractHttpMessage under the name R8 gave it in the library
 * pieces (http.AbortableRequest): the message's headers and parameters.
 */
package r6;

public abstract class a_2 {
    /** headergroup */
    public o_2 a = new o_2();
    /** params, made on first use */
    public s6.a_2 b;

    /** getFirstHeader */
    public R5.d_2 m(String name) {
        return a.getFirstHeader(name);
    }

    /** getParams */
    public s6.a_2 o() {
        if (b == null) {
            b = new s6.a_2();
        }
        return b;
    }
}
