/*
 * Stand-in for Firebase Auth's token refresher (R8-renamed, not served) as
 * ui/home/RefreshFailureListener (mode 2) uses it: a the time of the next refresh (epoch ms),
 * b the current back-off in seconds, c the handler that runs d, the refresh.
 */
package k4;

import android.os.Handler;
import android.os.Looper;

public final class h_2 {
    public static final N2.a_2 e = new N2.a_2("TokenRefresher");
    public volatile long a;
    public long b = 30L;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Runnable d;

    public h_2(Runnable refresh) {
        this.d = refresh;
    }
}
