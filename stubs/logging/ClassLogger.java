/*
 * Stand-in for an R8-renamed logger named after a class (the library is not known): logs under the
 * class's simple name.
 */
package logging;

import android.util.Log;

public class ClassLogger {
    public final String tag;

    public ClassLogger(Class<?> owner) {
        this.tag = owner.getSimpleName();
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
