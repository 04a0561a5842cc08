/*
 * Stand-in for an R8-renamed class of Google Play services (play-services-base/basement, not
 * served), as the merged library pieces name it: ConnectionCallbacks.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface b_2 {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
