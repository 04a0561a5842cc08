/*
 * Stand-in for androidx.work's SettableFuture (R8-renamed): a future completed or failed by its
 * owner.
 */
package futures;

import java.util.concurrent.CompletableFuture;

public class SettableResult extends CompletableFuture<Object> {
    public boolean fail(Throwable error) {
        return completeExceptionally(error);
    }
}
