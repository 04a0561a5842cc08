/*
 * Stand-in for an R8-renamed ML Kit common helper (not served): records a task-queue release;
 * nothing to record here.
 */
package com.google.android.gms.internal.mlkit_common;

public final class zzrr {
    private zzrr() {
    }

    public static void zza() {
    }
}
