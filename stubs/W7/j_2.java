/*
 * Stand-in for OkHttp's ConscryptSocketAdapter companion under the name R8 gave it in the library
 * pieces (app.tls.AndroidTlsPlatform). R8 merged it with the BouncyCastle one (W7.g_2): the kind
 * in `a` tells them apart, 25 being BouncyCastle.
 */
package W7;

public final class j_2 {
    public static final Companion a = new Companion(24);
    /** factory: Conscrypt's sockets */
    public static final k_2 b = new F1.a_2("org.conscrypt");

    private j_2() {
    }

    public static final class Companion {
        public final int a;

        public Companion(int kind) {
            this.a = kind;
        }
    }
}
