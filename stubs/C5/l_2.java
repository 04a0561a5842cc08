/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: an HTTP response being read (z headers, A completed, l() reports
 * the end).
 */
package C5;

public class l_2 {
    public Object z;
    public boolean A;
    public Exception endError;
    public boolean ended;

    public void l(Exception error) {
        ended = true;
        endError = error;
    }
}
