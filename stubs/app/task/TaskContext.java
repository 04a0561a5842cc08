/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the
 * initialization parameters of the runtime.
 */
package app.task;

public class TaskContext {
}
