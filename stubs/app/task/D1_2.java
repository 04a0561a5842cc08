/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the
 * measurement logger.
 */
package app.task;

import android.util.Log;

public class D1_2 {
    public final Level j = new Level();

    public static final class Level {
        public void d(String message, Object value) {
            Log.e("FA", message + ": " + value);
        }
    }
}
