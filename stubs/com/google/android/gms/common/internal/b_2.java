/*
 * Stand-in under the R8 name that the merged library pieces give a class of Google Play services
 * (play-services-base and -basement are served, but hold it under another name):
 * ConnectionCallbacks.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface b_2 {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
