/*
 * Stand-in for an R8-renamed class of Google Play services (play-services-base, not served), as
 * the merged library pieces name it: Api.Client.
 */
package com.google.android.gms.common.api;

public interface g_2 {
    boolean requiresGooglePlayServices();

    int getMinApkVersion();
}
