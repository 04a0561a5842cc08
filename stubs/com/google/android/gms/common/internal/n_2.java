/*
 * Stand-in for an R8-renamed class of Google Play services (play-services-base/basement, not
 * served), as the merged library pieces name it: the shared configuration object whose class
 * ConfigHolder initializes.
 */
package com.google.android.gms.common.internal;

public class n_2 {
}
