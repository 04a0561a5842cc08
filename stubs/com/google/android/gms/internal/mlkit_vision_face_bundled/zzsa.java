/*
 * Stand-in for an R8-renamed class of ML Kit face detection (not served), as the merged
 * DelegateHolder names it: the module's logger.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

public class zzsa {
    public final Context context;
    public final zzrz options;

    public zzsa(Context context, zzrz options) {
        this.context = context;
        this.options = options;
    }
}
