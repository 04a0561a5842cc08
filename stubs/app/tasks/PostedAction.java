/*
 * Stand-in for the one-time-purchase library's posted page update (not in the repo): it would
 * hand a price or period to that library's premium page, which no app screen shows, so it only
 * logs the value.
 */
package app.tasks;

import android.util.Log;

public class PostedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final String value;

    public PostedAction(int kind, Object target, String value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        Log.d("PostedAction", kind + " " + value);
    }
}
