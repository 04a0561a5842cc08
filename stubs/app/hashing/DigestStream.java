/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: the CRC32 the gzip filter keeps (digest).
 */
package app.hashing;

import java.util.zip.CRC32;

public class DigestStream {
    public final CRC32 digest = new CRC32();
}
