package app.imageloader;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPool extends ThreadPoolExecutor {
    public PriorityThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    /**
     * Wraps the task so the work queue can compare entries by priority. Any Runnable that is not a
     * PriorityTask fails the cast with ClassCastException.
     */
    @Override public Future<?> submit(Runnable task) {
        PriorityFutureTask futureTask = new PriorityFutureTask((PriorityTask) task);
        execute(futureTask);
        return futureTask;
    }

    /**
     * Sets both the core and the maximum pool size.
     */
    public void setPoolSize(int poolSize) {
        // Core and maximum are set to the same value so the pool keeps a fixed thread count. A
        // larger size raises the maximum first, as the core may not exceed it.
        if (poolSize > getMaximumPoolSize()) {
            setMaximumPoolSize(poolSize);
        }
        setCorePoolSize(poolSize);
        setMaximumPoolSize(poolSize);
    }
}
