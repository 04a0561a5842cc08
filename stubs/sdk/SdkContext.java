/*
 * Stand-in for an R8-renamed class of the Facebook SDK's app events (not served), as the merged
 * DelegateHolder names it: FacebookSdk's application context.
 */
package sdk;

import android.content.Context;

public final class SdkContext {
    private static Context applicationContext;

    private SdkContext() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
