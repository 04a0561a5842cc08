/*
 * Stand-in for Apache HttpCore's HttpRequest (with HttpMessage) under the name R8 gave it in the
 * library pieces (http/*).
 */
package R5;

public interface m_2 {
    /** getRequestLine */
    r6.k_2 c();

    /** getProtocolVersion */
    x_2 i();
}
