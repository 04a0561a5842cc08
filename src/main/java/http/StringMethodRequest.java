/*
 * Request without an entity whose method is the constructor's string, returned as given.
 */
package http;

public final class StringMethodRequest extends RequestBase {
    public final String method;

    public StringMethodRequest(String str) {
        this.method = str;
    }

    @Override
    public final String getMethod() {
        return this.method;
    }
}
