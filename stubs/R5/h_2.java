/*
 * Stand-in for Apache HttpCore's HttpEntityEnclosingRequest under the name R8 gave it in the
 * library pieces (http.HttpEntityRequest).
 */
package R5;

public interface h_2 extends m_2 {
    /** expectContinue */
    boolean a();

    /** getEntity */
    g_2 e();
}
