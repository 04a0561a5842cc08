/*
 * Stand-in for OkHttp's BouncyCastleSocketAdapter companion under the name R8 gave it in the
 * library pieces (app.tls.AndroidTlsPlatform); see W7.j_2.
 */
package W7;

public final class g_2 {
    public static final j_2.Companion a = new j_2.Companion(25);
    /** factory: BouncyCastle JSSE's sockets */
    public static final k_2 b = new F1.a_2("org.bouncycastle.jsse");

    private g_2() {
    }
}
