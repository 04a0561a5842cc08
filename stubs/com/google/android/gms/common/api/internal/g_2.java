/*
 * Stand-in for an R8-renamed class of Google Play services (play-services-base/basement, not
 * served), as the merged library pieces name it: the API client connection whose callbacks are
 * forwarded (g on connected).
 */
package com.google.android.gms.common.api.internal;

public class g_2 {
    public boolean connected;
    public int suspendedCause;

    public void g() {
        connected = true;
    }

    public void onConnectionSuspended(int cause) {
        connected = false;
        suspendedCause = cause;
    }
}
