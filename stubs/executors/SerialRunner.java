/*
 * Stand-in for ML Kit's sequential executor (R8-renamed, not served): runs queued tasks one at a
 * time on an underlying executor.
 */
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class SerialRunner {
    public final AtomicReference<Thread> runningThread = new AtomicReference<>();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Executor executor;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    public synchronized void enqueue(Runnable task) {
        queue.add(task);
    }

    /** Hands the next queued task to the executor. */
    public synchronized void scheduleNext() {
        Runnable next = queue.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
