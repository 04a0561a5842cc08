/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: one level
 * of the measurement logger (package-private).
 */
package app.task;

import android.util.Log;

class LogLevel {
    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }

    void log(String message) {
        Log.println(priority, "FA", message);
    }

    void logValue(String message, Object value) {
        Log.println(priority, "FA", message + ": " + value);
    }

    void logValues(Object first, String message, Object second) {
        Log.println(priority, "FA", message + ", " + first + ", " + second);
    }
}
