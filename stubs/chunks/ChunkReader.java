/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: the gzip filter while it reads the header (checksum flag and
 * source, the frame queue).
 */
package chunks;

public class ChunkReader {
    public boolean checksumEnabled;
    public Object checksumSource;
    public Object queue;
}
