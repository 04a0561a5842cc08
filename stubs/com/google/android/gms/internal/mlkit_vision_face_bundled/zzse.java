/*
 * Stand-in for an R8-renamed class of ML Kit face detection (not served), as the merged
 * DelegateHolder names it: the face detector's module loader.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

import providers.ContextProvider;

public class zzse {
    public final Context context;
    public final ContextProvider contextProvider;
    public final zzsa logger;
    public final Object loggingConfig;

    public zzse(Context context, ContextProvider contextProvider, zzsa logger, Object loggingConfig) {
        this.context = context;
        this.contextProvider = contextProvider;
        this.logger = logger;
        this.loggingConfig = loggingConfig;
    }
}
