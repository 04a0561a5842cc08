/*
 * Stand-in for an R8-renamed GMS/Guava precondition helper as MessageTask names it (checks, and
 * waiting on a future without interruption).
 */
package common;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Checks {
    private Checks() {
    }

    public static void requireState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static Object awaitResult(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
