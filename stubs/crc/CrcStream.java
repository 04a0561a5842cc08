/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: the CRC32 of the gzip header, and reading a 16-bit value in a
 * byte order.
 */
package crc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;

public class CrcStream {
    public final CRC32 checksum = new CRC32();

    public static short readShort(byte[] bytes, ByteOrder order) {
        return ByteBuffer.wrap(bytes, 0, 2).order(order).getShort();
    }
}
