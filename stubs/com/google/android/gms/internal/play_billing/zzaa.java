/*
 * Stand-in for an R8-renamed precondition helper of Play Billing (not served).
 */
package com.google.android.gms.internal.play_billing;

public final class zzaa {
    private zzaa() {
    }

    public static Object zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
