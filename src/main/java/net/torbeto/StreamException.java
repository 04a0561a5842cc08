/*
 * An IOException subtype, so it passes through any method declaring IOException, with or without a
 * message.
 */
package net.torbeto;

import java.io.IOException;

public class StreamException
        extends IOException {
    private static final long serialVersionUID = -5596590843227115865L;

    public StreamException() {
    }

    public StreamException(String string) {
        super(string);
    }
}
