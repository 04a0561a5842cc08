/*
 * Stand-in for the coroutine dispatcher (kotlinx.coroutines CoroutineDispatcher) under the name
 * that app.premium.JsBridgeTask's merged library kinds 4 and 6 use; no app code builds those kinds.
 */
package util;

import concurrent.ExecutorQueue;

public interface TaskDispatcher {
    boolean needsDispatch();

    void dispatch(ExecutorQueue queue, Runnable task);
}
