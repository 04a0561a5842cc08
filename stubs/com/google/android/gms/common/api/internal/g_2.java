/*
 * Stand-in under the R8 name that the merged library pieces give a class of Google Play services
 * (play-services-base and -basement are served, but hold it under another name): the API client
 * connection whose callbacks are forwarded (g on connected).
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
