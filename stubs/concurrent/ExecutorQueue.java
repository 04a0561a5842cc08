/*
 * Stand-in for the limited-parallelism dispatcher queue (kotlinx.coroutines LimitedDispatcher)
 * whose worker app.premium.JsBridgeTask's merged library kind 6 is; no app code builds that kind.
 */
package concurrent;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import util.TaskDispatcher;

public class ExecutorQueue {
    public static final AtomicIntegerFieldUpdater<ExecutorQueue> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(ExecutorQueue.class, "workers");
    private volatile int workers;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final TaskDispatcher dispatcher;

    public ExecutorQueue(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Only queues the task; LimitedDispatcher also starts a worker while below its parallelism.
     */
    public void add(Runnable task) {
        tasks.add(task);
    }

    public Runnable pollTask() {
        return tasks.poll();
    }
}
