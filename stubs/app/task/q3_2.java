/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the event
 * listener.
 */
package app.task;

import android.os.Bundle;

public interface q3_2 {
    void a(String origin, String name, Bundle params);
}
