/*
 * Collects bytes in a growable buffer and renders them as text, treating a final carriage-return
 * byte as a line ending to drop.
 */
package app.net;

import java.io.ByteArrayOutputStream;

public final class CrlfTrimmingStream extends ByteArrayOutputStream {
    public CrlfTrimmingStream(int i) {
        super(i);
    }

    // leaves out a trailing carriage return
    @Override
    public final String toString() {
        int i = this.count;
        if (i > 0) {
            byte[] bArr = this.buf;
            if (bArr[i - 1] == 13) {
                i--;
            }
        }
        // Decodes using the platform default charset.
        return new String(this.buf, 0, i);
    }
}
