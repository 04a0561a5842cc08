/*
 * Stand-in under the R8 name that the merged library pieces give a class of Google Play services
 * (play-services-base and -basement are served, but hold it under another name): Api.Client.
 */
package com.google.android.gms.common.api;

public interface g_2 {
    boolean requiresGooglePlayServices();

    int getMinApkVersion();
}
