/*
 * Request limited to two methods, chosen by an index given at construction.
 */
package http;

import java.net.URI;

public final class SimpleHttpRequest extends RequestBase {
    public final int methodIndex;

    public SimpleHttpRequest(URI uri, int i) {
        super();
        this.methodIndex = i;
        this.uri = uri;
    }

    @Override
    public final String getMethod() {
        // Only 0 yields GET. Every other index, such as 1 or -1, yields HEAD.
        switch (this.methodIndex) {
            case 0:
                return "GET";
            default:
                return "HEAD";
        }
    }
}
