/*
 * Stand-in for Apache HttpClient's RequestConfig under the name R8 gave it in the library pieces
 * (http.RequestBase keeps one; nothing reads it).
 */
package U5;

public final class a_2 {
}
