/*
 * Stand-in for OkHttp's ConscryptPlatform companion under the name R8 gave it in the library
 * pieces (app.tls.ConscryptSupport).
 */
package V7;

import org.conscrypt.Conscrypt;

public final class g_2 {
    /** isSupported: Conscrypt is on the class path and its native part loads. */
    public static final boolean d = conscryptAvailable();

    private g_2() {
    }

    private static boolean conscryptAvailable() {
        try {
            // There is no version check, unlike OkHttp, which also requires Conscrypt 2.1.0 or
            // later.
            return Conscrypt.isAvailable();
        } catch (Throwable e) {
            return false;
        }
    }
}
