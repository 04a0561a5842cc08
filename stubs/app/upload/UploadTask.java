/*
 * Stand-in for an Ion request as app.billing.JsonResultCallback reads it: the caller's callback
 * and the future of the request's result.
 */
package app.upload;

import java.util.concurrent.CompletableFuture;

import app.network.JsonCallback;

public final class UploadTask {
    public final JsonCallback callback;
    public final CompletableFuture future;

    public UploadTask(JsonCallback callback, CompletableFuture future) {
        this.callback = callback;
        this.future = future;
    }
}
