/*
 * Stand-in for an R8-merged holder (a WebView target for MessageTask 25, and the measurement
 * trigger-registration future callback with its owner and target).
 */
package callbacks;

import android.util.Log;

public class BoundCallback {
    public Object owner;
    public Object target;

    public BoundCallback(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    public void onFailure(Throwable error) {
        Log.e("FA", "registerTriggerAsync failed with throwable", error);
    }
}
