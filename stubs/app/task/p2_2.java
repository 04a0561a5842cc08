/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the event
 * interceptor.
 */
package app.task;

import android.os.Bundle;

public interface p2_2 {
    void m(String origin, String name, Bundle params, long timestamp);
}
