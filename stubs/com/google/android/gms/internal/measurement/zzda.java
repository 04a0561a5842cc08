/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces name it: the remote event handler the event interceptor
 * forwards to.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzda {
    void zza(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
