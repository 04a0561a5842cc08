/*
 * Stand-in for ML Kit's internal image-creation logging (R8 name as ML Kit ships it, not served),
 * which InputImage.fromBitmap runs and the app's code calls inlined: the image's format, input
 * type, size and rotation, and the time since start, go to the log (tag "vision-common").
 */
package com.google.android.gms.internal.mlkit_vision_common;

import android.os.SystemClock;
import android.util.Log;

public final class zzli {
    private zzli() {
    }

    public static void zza(zzlg logger, int format, int inputType, long startMs, int height, int width, int byteCount, int rotation) {
        Log.d(logger.component, "InputImage format " + format + " type " + inputType + " " + width + "x" + height
                + " bytes " + byteCount + " rotation " + rotation + " in " + (SystemClock.elapsedRealtime() - startMs) + " ms");
    }
}
