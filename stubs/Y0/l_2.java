/*
 * Stand-in for the Cancellable lambda of Apache HttpClient's AbstractExecutionAwareRequest
 * .setConnectionRequest, under the name R8 gave it in the library pieces (http.AbortableRequest).
 */
package Y0;

public final class l_2 {
    public final Object owner;
    public final Z5.c_2 request;
    public final int kind;

    public l_2(Object owner, Z5.c_2 request, int kind) {
        this.owner = owner;
        this.request = request;
        this.kind = kind;
    }

    /** Aborts the pending connection request. */
    public boolean cancel() {
        request.abortRequest();
        return true;
    }
}
