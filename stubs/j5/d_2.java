/*
 * Stand-in for Apache HttpCore's HttpProtocolParams under the name R8 gave it in the library pieces
 * (http.RequestBase).
 */
package j5;

public final class d_2 {
    private d_2() {
    }

    /** getVersion: the "http.protocol.version" parameter, HTTP/1.1 when unset. */
    public static R5.x_2 c(s6.a_2 params) {
        // Null params give a NullPointerException here, where HttpCore throws
        // IllegalArgumentException.
        Object version = params.getParameter("http.protocol.version");
        return version instanceof R5.x_2 ? (R5.x_2) version : new R5.x_2("HTTP", 1, 1);
    }
}
