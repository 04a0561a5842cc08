/*
 * Stand-in for kotlinx.coroutines' handleCoroutineException as app.premium.JsBridgeTask's merged
 * library kind 6 calls it: the failure goes to the thread's uncaught-exception handler.
 */
package coroutines;

import handlers.DefaultHandler;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * Ignores the context; kotlinx.coroutines first tries the context's CoroutineExceptionHandler.
     */
    public static void handleException(DefaultHandler context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
