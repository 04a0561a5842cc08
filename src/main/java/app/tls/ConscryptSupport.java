/*
 * Reports whether the Conscrypt runtime is version 2.1 or newer, and passes through a static flag.
 */
package app.tls;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {

    public static boolean isConscryptVersionAtLeast2_1() {
        Conscrypt.Version version = Conscrypt.version();
        // Compares major, then minor, then patch: 3.0.0 and 2.2.0 pass, 2.0.9 fails, and 2.1.x
        // passes for any non-negative patch.
        if (version.major() != 2) {
            if (version.major() > 2) {
                return true;
            }
        } else if (version.minor() != 1) {
            if (version.minor() > 1) {
                return true;
            }
        } else if (version.patch() >= 0) {
            return true;
        }
        return false;
    }

    public static boolean isConscryptEnabled() {
        return V7.g_2.d;
    }
}
