/*
 * Stand-in for the gms common Logger (R8-renamed, not served) of Firebase Auth's token refresher
 * (ui/home/RefreshFailureListener mode 2): e writes a message to the log under its tag.
 */
package N2;

import android.util.Log;

public final class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void e(String message) {
        Log.v(tag, message);
    }
}
