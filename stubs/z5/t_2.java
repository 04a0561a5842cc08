/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: an HTTP request; f() is its host.
 */
package z5;

import android.net.Uri;

public class t_2 {
    public final Uri uri;

    public t_2(Uri uri) {
        this.uri = uri;
    }

    public String f() {
        return uri.getHost();
    }
}
