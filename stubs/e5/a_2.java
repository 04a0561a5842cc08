/*
 * Stand-in for a callback class that R8 merged (an int picks the kind), under its R8 name, as the
 * library pieces use it: kind 22 is the Cancellable of Apache HttpClient's
 * AbstractExecutionAwareRequest.setReleaseTrigger (http.AbortableRequest); app.support
 * .CallbackHolder reads the callback it holds in b.
 */
package e5;

import java.io.IOException;

public final class a_2 {
    public final int kind;
    public final Object a;
    public final Object b;

    public a_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    /** Kind 22: aborts the connection held by the release trigger in b. */
    public boolean cancel() {
        try {
            ((Z5.k_2) b).abortConnection();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
