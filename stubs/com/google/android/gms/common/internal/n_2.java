/*
 * Stand-in under the R8 name that the merged library pieces give a class of Google Play services
 * (play-services-base and -basement are served, but hold it under another name): the shared
 * configuration object whose class ConfigHolder initializes.
 */
package com.google.android.gms.common.internal;

public class n_2 {
}
