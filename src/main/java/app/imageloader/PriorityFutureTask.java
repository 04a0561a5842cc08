/*
 * Wraps a PriorityTask so a priority queue runs higher-ranked tasks first and, within equal
 * priority, lower order values first.
 */
package app.imageloader;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {
    public final PriorityTask task;

    public PriorityFutureTask(PriorityTask original) {
        super(original, null);
        task = original;
    }

    @Override public int compareTo(Object another) {
        PriorityFutureTask anotherTask = (PriorityFutureTask) another;
        int thisPriority = task.priority;
        int anotherPriority = anotherTask.task.priority;

        if (thisPriority == anotherPriority) {
            return task.order - anotherTask.task.order;
        } else {
            // Example: this rank 3, other rank 1 gives 1 - 3 = -2, so this task sorts first.
            return util.PriorityOrder.rank(anotherPriority) - util.PriorityOrder.rank(thisPriority);
        }
    }
}
