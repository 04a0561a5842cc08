/*
 * Stand-in for kotlin.coroutines.intrinsics' intercepted() as app.premium.JsBridgeTask's merged
 * library default kind calls it: the continuation itself, there being no interceptor here.
 */
package intrinsics;

import handlers.PendingContinuation;

public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    public static PendingContinuation intercepted(PendingContinuation continuation) {
        return continuation;
    }
}
