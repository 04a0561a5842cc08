/*
 * Stand-in for an R8-renamed class of Google Play services (play-services-base/basement, not
 * served), as the merged library pieces name it: the holder NoopCallable reads to initialize the
 * shared configuration.
 */
package app.support;

import com.google.android.gms.common.internal.n_2;

final class ConfigHolder {
    static final n_2 shared = new n_2();

    private ConfigHolder() {
    }
}
