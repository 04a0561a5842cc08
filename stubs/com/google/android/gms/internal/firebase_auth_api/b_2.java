/*
 * Stand-in for an R8-outlined helper in firebase-auth (not served): s() is the null check R8
 * leaves before an unreachable listener call.
 */
package com.google.android.gms.internal.firebase_auth_api;

public final class b_2 {
    private b_2() {
    }

    public static void s(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
