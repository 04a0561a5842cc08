/*
 * Adds a URI and a config to a cancellable request. c() builds a k_2 from the method, the URI in
 * ASCII form and the config, and i() falls back to a config derived from o() when none was set.
 */
package http;

import R5.x_2;

import java.net.URI;

import r6.k_2;

public abstract class RequestBase extends AbortableRequest implements HttpRequest {
    public x_2 config;
    public URI uri;
    public U5.a_2 executionState;

    @Override
    public final k_2 c() {
        String method = getMethod();
        x_2 config = i();
        URI uri = this.uri;
        String asciiUri = uri != null ? uri.toASCIIString() : null;
        // A null or empty URI becomes /. For example, a GET built with no uri produces GET, / and
        // the config.
        if (asciiUri == null || asciiUri.length() == 0) {
            asciiUri = "/";
        }
        return new k_2(method, asciiUri, config);
    }

    @Override
    public final URI getUri() {
        return this.uri;
    }

    @Override
    public final x_2 i() {
        x_2 current = this.config;
        return current == null ? j5.d_2.c(o()) : current;
    }

    @Override
    public final String toString() {
        return getMethod() + " " + this.uri + " " + i();
    }
}
