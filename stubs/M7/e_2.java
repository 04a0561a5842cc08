/*
 * Stand-in for the companion objects that R8 merged under this name (an int picks the kind), as
 * app.tls.AndroidTlsPlatform builds its own (OkHttp's Android10Platform.Companion).
 */
package M7;

public final class e_2 {
    public final int kind;
    public final int flags;

    public e_2(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
