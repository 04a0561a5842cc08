/*
 * A RequestException that carries only a message; ConnectionException extends it.
 */
package net.torbeto;

import request.RequestException;

public class ApiException
        extends RequestException {
    private static final long serialVersionUID = 4418824536372559326L;

    public ApiException(String string) {
        super(string);
    }
}
