/*
 * A final, message-only ApiException subtype, catchable as either type.
 */
package net.torbeto;

public final class ConnectionException
        extends ApiException {
    private static final long serialVersionUID = 6830063487001091803L;

    public ConnectionException(String string) {
        super(string);
    }
}
