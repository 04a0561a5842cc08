/*
 * Stand-in for an R8-renamed helper of Play Billing (not served; the com.android.billingclient.api
 * stand-in is elsewhere): zze reads the billing result an activity returned, zzk logs a warning.
 */
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** The response code (a) and debug message (b) an activity result carries; 6 (ERROR) without one. */
    public static Result zze(Intent intent, String tag) {
        if (intent == null) {
            zzk(tag, "Got null intent!");
            return new Result(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new Result(6, "An internal error occurred.");
        }
        return new Result(extras.getInt("RESPONSE_CODE", 6), extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static final class Result {
        public final int a;
        public final String b;

        public Result(int code, String message) {
            a = code;
            b = message;
        }
    }
}
