/*
 * Stand-in for the continuation callback (kotlinx.coroutines CancellableContinuation) that
 * app.premium.JsBridgeTask's merged library kinds 4 and 5 resume; no app code builds those kinds.
 */
package util;

import data.ResponseData;

public interface ResultListener {
    void resumeOn(TaskDispatcher dispatcher);

    void deliver(ResponseData data);
}
