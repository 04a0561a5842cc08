/*
 * Stand-in for Apache HttpClient's ConnectionReleaseTrigger under the name R8 gave it in the
 * library pieces (http.AbortableRequest).
 */
package Z5;

import java.io.IOException;

public interface k_2 {
    /**
     * Only abortConnection is declared here, while HttpClient's ConnectionReleaseTrigger also
     * declares releaseConnection.
     */
    void abortConnection() throws IOException;
}
