/*
 * Stand-in for Picasso's BitmapHunter as the executor pieces see it (app.imageloader
 * PriorityFutureTask, PriorityThreadPool): a task with a priority and a sequence number.
 */
package app.imageloader;

public abstract class PriorityTask implements Runnable {
    /** The request's priority (see util.PriorityOrder). */
    public int priority;
    /** Sequence number: earlier requests have smaller numbers. */
    public int order;
}
