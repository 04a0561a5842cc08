/*
 * Stand-in under the R8 name that the merged library pieces give a class of Google Play services
 * (play-services-base and -basement are served, but hold it under another name): a
 * connection-failure listener.
 */
package com.google.android.gms.common.api.internal;

import connection.ConnectionOutcome;

public interface q_2 {
    void onConnectionFailed(ConnectionOutcome result);
}
