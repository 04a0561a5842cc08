/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the
 * measurement logger with its levels.
 */
package app.task;

import android.util.Log;

public class MeasurementLogger {
    public final LogLevel error = new LogLevel(Log.ERROR);
    public final LogLevel info = new LogLevel(Log.INFO);
    public final LogLevel debug = new LogLevel(Log.DEBUG);
    public final LogLevel verbose = new LogLevel(Log.VERBOSE);
    public final LogLevel trace = new LogLevel(Log.VERBOSE);
}
