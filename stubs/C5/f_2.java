/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: AsyncHttpRequest, with its verbose log (b).
 */
package C5;

import android.util.Log;

public class f_2 {
    public final RequestLog b = new RequestLog();

    public static final class RequestLog {
        public void e(String message) {
            Log.v("AsyncHttp", message);
        }
    }
}
