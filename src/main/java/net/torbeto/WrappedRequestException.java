/*
 * A final RequestException that takes a message and, optionally, the exception that caused it,
 * which remains available as the cause.
 */
package net.torbeto;

import request.RequestException;

public final class WrappedRequestException
        extends RequestException {
    private static final long serialVersionUID = 82685265288806048L;

    public WrappedRequestException(String string) {
        super(string);
    }

    public WrappedRequestException(String string, Exception cause) {
        super(string, cause);
    }
}
