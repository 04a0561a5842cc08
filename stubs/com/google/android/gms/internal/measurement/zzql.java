/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces name it: a phenotype flag, off by default.
 */
package com.google.android.gms.internal.measurement;

public final class zzql {
    private zzql() {
    }

    public static boolean zza() {
        return false;
    }
}
