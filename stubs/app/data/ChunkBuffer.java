/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: ByteBufferList, the received chunks.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

public class ChunkBuffer {
    public final List<byte[]> chunks = new ArrayList<>();
}
