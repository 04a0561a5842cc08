/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: AsyncSocket (h sets the data callback, j the end callback).
 */
package z5;

public interface l_2 {
    void h(Object dataCallback);

    void j(Object endCallback);
}
