/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the runtime
 * singleton that owns the settings.
 */
package app.task;

import android.content.Context;

public class TaskFactory {
    private static TaskFactory instance;
    public final TaskSettings settings = new TaskSettings();

    public static synchronized TaskFactory getInstance(Context context, Object parameters, Long initTime) {
        if (instance == null) {
            instance = new TaskFactory();
        }
        return instance;
    }

    public static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
