/*
 * Stand-in for Ion's hand-over of a request's result (app.billing.JsonResultCallback): completes
 * the future, then tells the callback.
 */
package app.upload;

import java.util.concurrent.CompletableFuture;

import app.network.JsonCallback;

public final class ResponseHandler {
    private ResponseHandler() {
    }

    public static void deliver(JsonCallback callback, CompletableFuture future, Exception exception, Object result) {
        if (exception != null) {
            future.completeExceptionally(exception);
        } else {
            future.complete(result);
        }
        if (callback != null) {
            callback.onResult(exception, result);
        }
    }
}
