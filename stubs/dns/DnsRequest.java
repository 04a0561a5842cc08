/*
 * Stand-in for AndroidAsync's DNS future (R8-renamed, not served): completed with the addresses or
 * the failure.
 */
package dns;

import java.net.InetAddress;

public class DnsRequest {
    public Exception failure;
    public InetAddress[] addresses;
    public boolean done;

    public boolean complete(Exception failure, InetAddress[] addresses, Object callback) {
        if (done) {
            return false;
        }
        done = true;
        this.failure = failure;
        this.addresses = addresses;
        return true;
    }
}
