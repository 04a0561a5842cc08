/*
 * Stand-in for Apache HttpClient's ClientConnectionRequest under the name R8 gave it in the library
 * pieces (http.AbortableRequest).
 */
package Z5;

public interface c_2 {
    /**
     * Only abortRequest is declared here, while HttpClient's ClientConnectionRequest also declares
     * getConnection.
     */
    void abortRequest();
}
