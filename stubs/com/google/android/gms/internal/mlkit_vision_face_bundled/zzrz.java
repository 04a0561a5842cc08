/*
 * Stand-in for an R8-renamed class of ML Kit face detection (not served), as the merged
 * DelegateHolder names it: the module options (zzd builds them for a module name, zzb is their
 * logging config).
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class zzrz {
    public final String moduleName;

    private zzrz(String moduleName) {
        this.moduleName = moduleName;
    }

    public static Builder zzd(String moduleName) {
        return new Builder(moduleName);
    }

    public Object zzb() {
        return moduleName;
    }

    public static final class Builder {
        private final String moduleName;

        Builder(String moduleName) {
            this.moduleName = moduleName;
        }

        public zzrz zzd() {
            return new zzrz(moduleName);
        }
    }
}
