/*
 * Stand-in for Apache HttpCore's HttpEntity under the name R8 gave it in the library pieces
 * (http.HttpEntityRequest).
 */
package R5;

public interface g_2 {
}
