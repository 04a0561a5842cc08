/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: HttpClientAndroidLog, a
 * log named after a class.
 */
package G4;

import android.util.Log;

public class e_2 {
    public final String tag;

    public e_2(Class<?> owner) {
        tag = owner.getSimpleName();
    }

    public void a(Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
