/*
 * Stand-in for an R8-renamed class of Google Play services (play-services-base/basement, not
 * served), as the merged library pieces name it: a connection-failure listener.
 */
package com.google.android.gms.common.api.internal;

import connection.ConnectionOutcome;

public interface q_2 {
    void onConnectionFailed(ConnectionOutcome result);
}
