/*
 * Stand-in for an R8-renamed class of Google Play services (play-services-base/basement, not
 * served), as the merged library pieces name it: OnConnectionFailedListener.
 */
package com.google.android.gms.common.internal;

import connection.ConnectionOutcome;

public interface c_2 {
    void onConnectionFailed(ConnectionOutcome result);
}
