/*
 * Stand-in for Apache HttpCore's BasicRequestLine under the name R8 gave it in the library pieces
 * (http.RequestBase).
 */
package r6;

public final class k_2 {
    public final String method;
    public final String uri;
    public final R5.x_2 version;

    /**
     * Accepts nulls, unlike HttpCore, which rejects null arguments.
     */
    public k_2(String method, String uri, R5.x_2 version) {
        this.method = method;
        this.uri = uri;
        this.version = version;
    }

    @Override
    public String toString() {
        return method + ' ' + uri + ' ' + version;
    }
}
