/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the
 * measurement frontend that logs events.
 */
package app.task;

import android.os.Bundle;
import android.util.Log;

public class s2_2 {
    /** Checks that the frontend is initialized; the stand-in always is. */
    public void zzb() {
    }

    public void H(String origin, String name, Bundle params, boolean fromApp, boolean custom, long timestamp) {
        Log.v("FA", "Logging event: origin=" + origin + ",name=" + name + ",params=" + params + " at " + timestamp);
    }
}
