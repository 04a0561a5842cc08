/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the
 * measurement worker.
 */
package app.task;

public class W1_2 {
    /** Checks that the caller runs on the worker; this stand-in has no separate worker thread. */
    public void k() {
    }
}
