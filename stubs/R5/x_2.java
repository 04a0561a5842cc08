/*
 * Stand-in for Apache HttpCore's ProtocolVersion under the name R8 gave it in the library pieces
 * (http.RequestBase).
 */
package R5;

public final class x_2 {
    public final String protocol;
    public final int major;
    public final int minor;

    public x_2(String protocol, int major, int minor) {
        this.protocol = protocol;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public String toString() {
        return protocol + '/' + major + '.' + minor;
    }
}
