/*
 * Stand-in for the IMessengerCompat proxy of play-services-cloud-messaging (R8-renamed, not
 * served): wraps the remote binder.
 */
package J2;

import android.os.IBinder;

public class g_2 {
    public final IBinder binder;

    public g_2(IBinder binder) {
        this.binder = binder;
    }
}
