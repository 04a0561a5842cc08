/*
 * Stand-in for ML Kit's internal usage logger of a component (R8 name as ML Kit ships it, not
 * served); zzb gives the logger of the named component ("vision-common").
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzlg {
    final String component;

    private zzlg(String component) {
        this.component = component;
    }

    public static zzlg zzb(String component) {
        return new zzlg(component);
    }
}
