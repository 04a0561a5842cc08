/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: the gzip filter that checksums the header bytes it reads
 * (enabled, stream) and goes on when a part is done.
 */
package app.digest;

public class DigestWriter {
    public boolean enabled;
    public Object stream;
    public int finished;

    public void finish() {
        finished++;
    }
}
