/*
 * Stand-in for Apache HttpCore's HttpResponse under the name R8 gave it in the library pieces
 * (http.HttpConnection).
 */
package R5;

public interface o_2 {
}
