/*
 * Stand-in for an R8-renamed class of play-services-cloud-messaging (not served), as the merged
 * ResultHandler names it: the continuation that passes an Rpc response on.
 */
package messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ResponseContinuation implements SuccessContinuation<Object, Object> {
    public static final ResponseContinuation INSTANCE = new ResponseContinuation();

    @Override
    public Task<Object> then(Object response) {
        return Tasks.forResult(response);
    }
}
