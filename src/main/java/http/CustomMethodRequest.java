/*
 * Entity-carrying request whose method name is the constructor's string, returned unchanged.
 */
package http;

public final class CustomMethodRequest extends HttpEntityRequest {
    public final String method;

    public CustomMethodRequest(String str) {
        this.method = str;
    }

    @Override
    public final String getMethod() {
        return this.method;
    }
}
